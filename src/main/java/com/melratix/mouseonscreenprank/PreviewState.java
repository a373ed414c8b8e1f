/*
 * Static flashSupported flag that FrontCameraListener reads after switching cameras.
 */
package com.melratix.mouseonscreenprank;

public class PreviewState {
    public static boolean flashSupported;
}
