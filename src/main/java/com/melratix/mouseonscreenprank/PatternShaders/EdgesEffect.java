/*
 * Edges effect: a helper reads the brightness at offsets of 1/400 around the pixel. main combines
 * the eight neighbours with Sobel weights into horizontal and vertical gradients and outputs their
 * length as grey.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Shows only the edges of the picture, found with a Sobel filter on brightness.
 */
public class EdgesEffect extends PatternShader {
    public EdgesEffect() {
        // The centre sample is never read: gx is the right column minus the left one and gy the
        // lower row minus the upper one, with the middle taps doubled. A flat area therefore gives
        // 0, which is black.
        super("Edges", """
            float lum(float x, float y) {
                // One step is about a texel of a 400-pixel frame.
                vec2 o = vec2(x, y) / 400.0;
                return dot(texture2D(sTexture, vTextureCoord + o).rgb, vec3(0.299, 0.587, 0.114));
            }
            
            void main() {
                float tl = lum(-1.0, -1.0), t = lum(0.0, -1.0), tr = lum(1.0, -1.0);
                float l = lum(-1.0, 0.0), r = lum(1.0, 0.0);
                float bl = lum(-1.0, 1.0), b = lum(0.0, 1.0), br = lum(1.0, 1.0);
                float gx = tr + 2.0 * r + br - tl - 2.0 * l - bl;
                float gy = bl + 2.0 * b + br - tl - 2.0 * t - tr;
                gl_FragColor = vec4(vec3(length(vec2(gx, gy))), 1.0);
            }
            """);
    }
}
