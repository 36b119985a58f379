package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's main activity: MainActivityLifecycleCallbacks casts the created main activity
 * to it before it shows the premium dialog over it.
 */
open class BaseActivity : AppCompatActivity()
