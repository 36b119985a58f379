/*
 * Creates and owns the platform audio effects for one audio session. initAll builds an Equalizer
 * and a DynamicsProcessing on the session. It sets the post-EQ cutoffs from the repository's band
 * table and the pre-EQ cutoff from the bass frequency, then hands both effects to the band updater
 * and to the four effect holders. It then replays the stored settings through StateCollector
 * before emitting on the repository state. Dependencies are resolved lazily from the global Koin
 * context. collectSettings feeds the session manager's sessions into a SessionCollector bound to
 * this controller.
 */
package app.equalizer

import android.media.audiofx.DynamicsProcessing
import android.media.audiofx.Equalizer
import android.util.Log
import app.equalizer2.BassStateModel
import app.equalizer2.EqualizerRepository
import app.equalizer2.LoudnessController
import app.equalizer2.Placeholder
import app.equalizer2.ReverbController
import app.equalizer2.SessionManager
import app.equalizer2.VirtualizerStateModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class EqualizerController : KoinComponent {

    /**
     * The JvmName gives the property getter a different JVM name, so it does not clash with the
     * explicit getSettings() below.
     */
    @get:JvmName("settingsValue") private val settings: EqualizerRepository by inject()

    /** The repository, for the actions, SessionCollector and StateCollector. */
    fun getSettings(): EqualizerRepository = settings

    /**
     * All inject() calls resolve from the globally started Koin, and GlobalContext.get() throws if
     * Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /** StateCollector (Java) reads these lazies as fields and resolves them with getValue(). */
    @JvmField val bassStateModel: Lazy<BassStateModel> = inject()
    @JvmField val virtualizerStateModel: Lazy<VirtualizerStateModel> = inject()
    @JvmField val loudnessController: Lazy<LoudnessController> = inject()
    @JvmField val reverbController: Lazy<ReverbController> = inject()
    @JvmField val sessionManager: Lazy<SessionManager> = inject()


    /**
     * Its equalizer and dynamics are assigned in initAll, so it is usable only after that has run.
     */
    @JvmField val bandUpdater = EqualizerBandUpdater()

    /** One holder per effect, by its mode (0 bass, 1 loudness, 2 reverb, 3 virtualizer). */
    @JvmField val loudnessEnhancer = AudioEffectHolder(1)
    @JvmField val bassBoost = AudioEffectHolder(0)

    @JvmField val virtualizer = AudioEffectHolder(3)
    @JvmField val reverb = AudioEffectHolder(2)


    /**
     * Both stay null until initAll runs, and each later call replaces them.
     */
    var equalizer: Equalizer? = null
    var dynamicsProcessing: DynamicsProcessing? = null

    suspend fun initAll(sessionId: Int) {

        Log.d("Equalizer", "initAll: Trying to initialize!")

        createEqualizer(sessionId)

        // The earlier instance is released so that its native resources are freed before a new one
        // is created on the session.
        dynamicsProcessing?.release()
        dynamicsProcessing = null

        val numBandsValue = settings.bandCount
        val channelCount = 1
        // The arguments, in order, are: variant, 1 channel, pre-EQ on with 1 band, multiband
        // compressor off with 0 bands, post-EQ on with 10 bands, and limiter on.
        val config = DynamicsProcessing.Config.Builder(
            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
            channelCount,
            true, 1,
            false, 0,
            true, 10,
            true
        ).setPreferredFrameDuration(10f).build()

        // A priority of Int.MAX_VALUE requests the highest priority for control of the session.
        dynamicsProcessing = config?.let {
            DynamicsProcessing(
                Int.MAX_VALUE, sessionId,
                it
            )
        }



        // ---------------- POST-EQ ----------------
        try {

            val eqenum = 0
            val postEq = dynamicsProcessing?.getPostEqByChannelIndex(eqenum)

            // A count of 5 selects the five-band frequency table, and any other count selects the
            // other table.
            val eq = numBandsValue == 5
            val bandFrequencies = EqualizerRepository.bandFrequencies(eq)
            (0 until settings.bandCount).forEach {
                val bandID = it
                val band = postEq?.getBand(bandID)
                // frequencies are stored in millihertz; the 125 Hz band is moved to 145 Hz
                val freq =
                    if (bandFrequencies[bandID].toInt() == 125000) 145000f
                    else bandFrequencies[bandID].toInt().toFloat()
                // Dividing converts millihertz to hertz. For example, 125000 is replaced by 145000
                // and gives a cutoff of 145 Hz, while 1000000 gives 1000 Hz.
                band?.cutoffFrequency = freq / 1000f

            }
            // Changes to the band objects take effect only when the EQ is written back here, and
            // the write applies to every channel.
            dynamicsProcessing?.setPostEqAllChannelsTo(postEq)

        } catch (ex: Exception) {

        }

        // ---------------- PRE-EQ ----------------
      try {
          val pre = dynamicsProcessing?.getPreEqByChannelIndex(0)
          pre?.let {
              val pre0 = it.getBand(0)
              // Resolving the lazy bass model here sets the single pre-EQ band's cutoff to the
              // stored bass frequency.
              pre0?.cutoffFrequency = bassStateModel.value.bassFrequency.value.toFloat()
          }
          dynamicsProcessing?.setPreEqAllChannelsTo(pre)
      }catch (ex:Exception){
      }


        // The effect is enabled only after both EQ stages have been written.
        dynamicsProcessing?.enabled = true


        // createEqualizer assigned equalizer just above, so the non-null assertions here and below
        // read that new instance.
        bandUpdater.equalizer = equalizer!!
        bandUpdater.dynamics = dynamicsProcessing


        // Each holder attaches to the same session, Equalizer and DynamicsProcessing, in the order
        // loudness, bass, virtualizer, reverb.
        loudnessEnhancer.attachEffects(
            sessionId,
            equalizer!!,
            dynamicsProcessing
        )
        bassBoost.attachEffects(
            sessionId,
            equalizer!!,
            dynamicsProcessing
        )
        virtualizer.attachEffects(
            sessionId,
            equalizer!!,
            dynamicsProcessing
        )
        reverb.attachEffects(
            sessionId,
            equalizer!!,
            dynamicsProcessing
        )


        // The settings flows emit only on a change, so the new effects start from the stored ones.
        applyStoredSettings()

        // This emission follows the replay of stored settings, so collectors of the state see it
        // only after the new effects are configured.
        settings.state.emit(Placeholder.blank)
    }

    /**
     * Hands the stored bands, the master switch and each effect's switch (which applies its level,
     * or 0 when off) to the StateCollector kinds that the service's actions use for them.
     */
    private suspend fun applyStoredSettings() {
        // Each line builds a new StateCollector of the given kind and emits the current value of
        // the matching flow to it once.
        StateCollector(this, 3).emit(settings.bands.value)
        StateCollector(this, 4).emit(settings.enabled.value)
        StateCollector(this, 8).emit(bassStateModel.value.bassEnabled.value)
        StateCollector(this, 5).emit(loudnessController.value.loudnessEnabled.value)
        StateCollector(this, 2).emit(virtualizerStateModel.value.virtualizerEnabled.value)
        StateCollector(this, 10).emit(reverbController.value.reverbEnabled.value)
    }

    suspend fun createEqualizer(sessionId: Int) {

        // An Equalizer from an earlier initAll is released before it is replaced.
        equalizer?.release()
        // Only after the new Equalizer is created and enabled is its level range read.
        equalizer = Equalizer(Int.MAX_VALUE, sessionId).apply {
            enabled = true
        }

        equalizer?.let { eqobject ->

            val losRange = eqobject.bandLevelRange[0]
            // bandLevelRange holds the minimum then the maximum band level in millibels, and both
            // are published to the repository.
            settings.minLevel.emit(losRange)

            val upRange = eqobject.bandLevelRange[1]
            settings.maxLevel.emit(upRange)

        } ?: return

    }


    suspend fun collectSettings() {

        // The session manager is resolved here, on first use.
        val sessions = sessionManager.value.sessions

        sessions.collect(SessionCollector(this))
    }

}
