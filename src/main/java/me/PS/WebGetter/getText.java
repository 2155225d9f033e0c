/*
 * Returns the trimmed first line read from a URL, or "Error" on any exception, an empty response
 * included.
 */
package me.PS.WebGetter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class getText {
    public static String fromURL(String url) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            return in.readLine().trim();
        } catch (Exception e) {
            return "Error";
        }
    }
}
