package com.pelravel.equalizer.data.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** Reads and saves the user's presets. insert runs on the caller's thread, so not on main. */
@Dao
public interface PresetDao {
    /** Every saved preset by name; emits again after each change. */
    @Query("SELECT * FROM presets ORDER BY name")
    Flow<List<Preset>> getAll();

    /** Saving under a taken name replaces that preset. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Preset preset);
}
