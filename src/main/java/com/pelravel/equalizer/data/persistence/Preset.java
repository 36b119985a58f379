/*
 * A Room row keyed by name; levels goes through AppDatabase.Levels into one text column.
 */
package com.pelravel.equalizer.data.persistence;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A preset the user saved: its name, which is unique (the add dialog refuses a taken one), and the
 * band levels as EqualizerRepository.bands holds them, in band order.
 */
@Entity(tableName = "presets")
public final class Preset {
    @PrimaryKey
    @NonNull
    public final String name;
    @NonNull
    public final int[] levels;

    public Preset(@NonNull String name, @NonNull int[] levels) {
        this.name = name;
        // The array is kept as given, not copied, so later changes to it change the preset.
        this.levels = levels;
    }
}
