package h.j.a.h;

/**
 * Stand-in for the shortened scaling mode of the screen setting (class `d` of h.j.a.h): SCALE
 * follows the system's scaling, NONE keeps sizes unscaled.
 */
public enum d_2 {
    SCALE,
    NONE
}
