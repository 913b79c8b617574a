// Stand-in for Yumi Commons's TriState.
package dev.yumi.commons;

public enum TriState {
    TRUE, FALSE, DEFAULT
}
