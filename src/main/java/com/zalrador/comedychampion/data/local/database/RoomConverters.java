/*
 * Lets Room store List<String> values as JSON text through Gson and read them back.
 */
package com.zalrador.comedychampion.data.local.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RoomConverters {

    @TypeConverter
    public static List<String> fromString(String value) {
        // The TypeToken keeps the element type, which a plain List.class would lose to erasure.
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(List<String> list) {
        return new Gson().toJson(list);
    }
}
