/*
 * Room database with one presets table. Levels lets Room store each preset's int[] as text, and
 * its two methods must stay exact inverses so that levels read back unchanged.
 */
package com.pelravel.equalizer.data.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

/**
 * The user's own presets. Java, so that javac's Room processor generates the implementation
 * (Koin builds it with Room.databaseBuilder under the name "AppDatabase").
 */
@Database(entities = {Preset.class}, version = 1, exportSchema = false)
@TypeConverters(AppDatabase.Levels.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract PresetDao presetDao();

    /** Band levels are kept in one column as comma-separated numbers, in band order. */
    public static final class Levels {
        @TypeConverter
        public static String toColumn(int[] levels) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < levels.length; i++) {
                // The comma goes before every level but the first, so {-300, 0, 150} becomes
                // -300,0,150 and an empty array gives an empty string.
                sb.append(i == 0 ? "" : ",").append(levels[i]);
            }
            return sb.toString();
        }

        @TypeConverter
        public static int[] fromColumn(String column) {
            // Without this check, split would give one empty part and parseInt would throw
            // NumberFormatException.
            if (column.isEmpty()) {
                return new int[0];
            }
            String[] parts = column.split(",");
            int[] levels = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // Any part that is not a plain whole number, such as one with a space, makes
                // parseInt throw.
                levels[i] = Integer.parseInt(parts[i]);
            }
            return levels;
        }
    }
}
