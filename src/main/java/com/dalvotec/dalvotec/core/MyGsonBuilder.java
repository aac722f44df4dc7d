/*
 * Returns a new Gson with default settings on each call, with no caching or custom adapters.
 */
package com.dalvotec.dalvotec.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MyGsonBuilder {

    public Gson createGson() {
        return new GsonBuilder().create();
    }
}
