/*
 * Reads and writes the band count straight through SharedPreferences, and apply lets the write to
 * disk finish in the background.
 */
package com.pelravel.equalizer.ui

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.pelravel.equalizer.R

/**
 * Settings screen: the number of equalizer bands, 10 or 5, kept as `bandCount` in the
 * "equalizer" prefs where EqualizerRepository reads it. The repository reads it once, when it
 * is created, so a change applies from the next start.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val prefs = getSharedPreferences("equalizer", MODE_PRIVATE)
        val group = findViewById<RadioGroup>(R.id.band_count_group)
        // Any stored value but 5, a missing one included, shows as 10.
        group.check(if (prefs.getInt("bandCount", 10) == 5) R.id.bands_5 else R.id.bands_10)
        group.setOnCheckedChangeListener { _, checkedId ->
            val count = if (checkedId == R.id.bands_5) 5 else 10
            // Picking the count already stored does nothing, so the saved bands survive unless the
            // count really changes; 10 is the default here too.
            if (count != prefs.getInt("bandCount", 10)) {
                // The stored bands belong to the old count; without them the repository builds
                // flat bands on the new count's frequencies.
                prefs.edit().putInt("bandCount", count).remove("bands").apply()
            }
        }
    }
}
