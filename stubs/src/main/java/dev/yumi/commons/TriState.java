// Stand-in for Yumi Commons's TriState: only what Satchel Slots and the stand-in host call.
package dev.yumi.commons;

public enum TriState {
    TRUE, FALSE, DEFAULT
}
