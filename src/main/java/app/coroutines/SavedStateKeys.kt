package app.coroutines

/**
 * The creation-extras keys that a SavedStateHandle is built from: androidx's own keys, so the extras that a
 * ComponentActivity or Fragment hands to a view-model factory carry them.
 */
object SavedStateKeys {
    val SAVED_STATE_REGISTRY_OWNER_KEY = androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
    val VIEW_MODEL_STORE_OWNER_KEY = androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
    val DEFAULT_ARGS_KEY = androidx.lifecycle.DEFAULT_ARGS_KEY
}
