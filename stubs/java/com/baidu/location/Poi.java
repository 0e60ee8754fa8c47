/* Stand-in for the Baidu location SDK's Poi (a map service that can't be had here): a named place near a fix. */
package com.baidu.location;

public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
