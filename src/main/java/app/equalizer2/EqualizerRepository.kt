/*
 * Holds equalizer state as MutableStateFlows seeded from preferences, and on construction launches
 * four GlobalScope coroutines that write the enabled flag, the bands and the min/max levels back
 * to the store as they change. Band edits go through setBandLevel, which emits a fresh array.
 * applyPreset feeds a preset's levels through setBandLevel, shifted by the device's upper
 * band-level limit. Presets are defined for ten bands and interpolated down to five when bandCount
 * is 5.
 */
package app.equalizer2

import android.media.audiofx.Equalizer
import app.equalizer.EqualizerController
import audio.routing.BandConfig
import com.google.android.gms.internal.measurement.v4_2
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class EqualizerRepository(store: EqualizerPreferences) : KoinComponent {

    val state = MutableStateFlow<v4_2>(Placeholder.empty)

    /**
     * With nothing stored, the defaults are enabled, a minimum of -1500 and a maximum of 1500;
     * both levels are narrowed to Short.
     */
    val enabled = MutableStateFlow(store.prefs.getBoolean("enabled", true))
    val minLevel = MutableStateFlow(store.prefs.getInt("minEqLevel", -1500).toShort())
    val maxLevel = MutableStateFlow(store.prefs.getInt("maxEqLevel", 1500).toShort())

    /**
     * Band levels are stored shifted up by the device's maximum (see applyPreset), so StateCollector
     * subtracts this to get the gain.
     */
    @JvmField val bandLevelOffset = maxLevel

    /**
     * Read once at construction; 5 selects the five-band tables, and any other value selects the
     * ten-band tables.
     */
    val bandCount = store.prefs.getInt("bandCount", 10)
    val bands = MutableStateFlow((store.prefs.getString("bands", "[]") ?: "").let { str ->
        Gson().fromJson(str, Array<BandConfig>::class.java)!!
    }.let { bands ->
        // Bands stored under another bandCount (the Settings screen changes it) give way to the defaults.
        bands.takeIf { it.size == bandCount } ?: run {
            // Every default band starts at level 1500 at the table frequencies; for example,
            // bandCount 10 gives ten bands from 31250 to 16000000.
            bandFrequencies(bandCount == 5).map { BandConfig(1500, it) }.toTypedArray()
        }
    })

    val presets = MutableStateFlow(createPresets(bandCount == 5))

    /**
     * Each coroutine collects a StateFlow, which never completes, so these run for the process's
     * lifetime; a StateFlow hands its current value to a new collector, so the initial values are
     * written back once at start.
     */
    init {
        GlobalScope.launch {
            CollectEnabledFlow(this@EqualizerRepository, store)()
        }
        GlobalScope.launch {
            BandsCollector(this@EqualizerRepository, store).collect()
        }
        GlobalScope.launch {
            MinLevelEmitter(this@EqualizerRepository, store).emit()
        }
        GlobalScope.launch {
            MaxLevelEmitter(this@EqualizerRepository, store).emit()
        }
    }

    /**
     * An out-of-range index is silently ignored. The array is cloned because a StateFlow drops
     * values equal to its current one, and arrays compare by identity, so only a new array counts
     * as a change; editing in place would also alter the array collectors already hold.
     */
    suspend fun setBandLevel(number: Int, level: Int) {
        if (number < 0 || number >= this.bands.value.size) return
        val bands = this.bands.value.clone()
        val frequency = bands[number].frequency
        bands[number] = BandConfig(level, frequency)
        this.bands.emit(bands)
    }

    /**
     * Returns with no change when the controller has no equalizer; `it` must be a valid preset
     * index. Each level is raised by bandLevelRange[1], so Normal's 300 with a maximum of 1500 is
     * stored as 1800.
     */
    suspend fun applyPreset(it: Int) {
        val equalizer: Equalizer = equalizerController.equalizer ?: return
        for (i in createPresets(bandCount == 5)[it].second.withIndex()) {
            setBandLevel(i.index, i.value + equalizer.bandLevelRange[1])
        }
    }

    /**
     * Resolved through Koin on first use, so construction does not need the controller.
     */
    private val equalizerController: EqualizerController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EqualizerController>()
    }

    companion object {
        fun bandFrequencies(five: Boolean): List<Int> = if (five)
            listOf(60000, 230000, 910000, 3600000, 14000000)
        else
            listOf(31250, 62500, 125000, 250000, 500000, 1000000, 2000000, 4000000, 8000000, 16000000)

        fun createPresets(five: Boolean): List<Pair<String, List<Int>>> {
            return listOf(
                    Pair("Normal", listOf(300, 350, 0, 0, 150, 150, 0, 0, 150, 300)),
                    Pair("Classical", listOf(500, 385, 271, 157, 42, 42, 157, 271, 385, 500)),
                    Pair("Dance", listOf(600, 390, 180, -30, -240, -30, 180, 390, 390, -30)),
                    Pair("Flat", listOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)),
                    Pair("Folk", listOf(300, 150, 0, 75, 150, 75, 0, 75, 150, 75)),
                    Pair("Heavy Metal", listOf(400, 250, 100, 450, 800, 800, 450, 100, 250, 400)),
                    Pair("Hip Hop", listOf(500, 350, 200, 350, 500, 350, 200, 350, 500, 350)),
                    Pair("Jazz", listOf(400, 300, 200, 100, 0, 100, 200, 300, 400, 400)),
                    Pair("Pop", listOf(-100, 50, 200, 250, 100, -50, 100, 250, 400, -200)),
                    Pair("Rock", listOf(500, 400, 300, 200, 100, 200, 300, 400, 500, 500))
            ).let {
                // Each five-band frequency takes the ten-band level at the same frequency, or else
                // a linear interpolation between its neighbours. With these tables, none of the
                // five frequencies is in the ten-band list and all lie inside its span. For Normal
                // at 60000, the result is 300 + 28750*50/31250 = 346.
                if (five) {
                    val preset5Bands: List<Int> = bandFrequencies(true)
                    val preset10Bands: List<Int> = bandFrequencies(false)
                    it.map {
                        val lowerFreqs = ArrayList<Int>()
                        for (freq in preset5Bands) {
                            val index = preset10Bands.indexOf(freq)
                            lowerFreqs.add(
                                    if (index != -1)
                                        it.second[index]
                                    else {
                                        // indexAfter gets the highest ten-band index whose
                                        // frequency is at or below freq.
                                        var indexAfter = -1
                                        for (i in preset10Bands.indices.reversed()) {
                                            if (preset10Bands[i] <= freq) {
                                                indexAfter = i
                                                break
                                            }
                                        }
                                        // indexBefore gets the first ten-band index whose
                                        // frequency is above freq.
                                        var indexBefore = -1
                                        for (i in preset10Bands.indices) {
                                            if (preset10Bands[i] > freq) {
                                                indexBefore = i
                                                break
                                            }
                                        }
                                        // A frequency outside the ten-band span adds no level,
                                        // which shortens that preset's list.
                                        if (indexAfter == -1 || indexBefore == -1) {
                                            continue
                                        }
                                        val lowerBound: Number = preset10Bands[indexAfter]
                                        val upperBound: Number = preset10Bands[indexBefore]
                                        val lowerLevel: Number = it.second[indexAfter]
                                        val upperLevel: Number = it.second[indexBefore]
                                        (lowerLevel.toDouble() + (freq.toDouble() - lowerBound.toDouble()) * (upperLevel.toDouble() - lowerLevel.toDouble()) / (upperBound.toDouble() - lowerBound.toDouble())).toInt()
                                    }
                            )
                        }
                        Pair(it.first, lowerFreqs)
                    }
                } else it
            }
        }
    }

    /**
     * Uses the global Koin context, so Koin must be started before equalizerController is first
     * read.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun toString(): String {
        return "EqualizerRepository(state=${state.value}, maxEQLevel=${maxLevel.value}, bands=${bands.value.contentToString()})"
    }
}
