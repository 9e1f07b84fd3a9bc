// Stand-in for the player-animation library's KeyframeAnimation: an animation read from its JSON file.
package dev.kosmx.playerAnim.core.data;

import com.google.gson.JsonObject;

public record KeyframeAnimation(String name, JsonObject data) { }
