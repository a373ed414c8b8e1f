/*
 * Pinch effect: inside radius 0.4 the offset is scaled by 1 + 0.5 * (0.4 - r) / 0.4. For example,
 * at r = 0.2 the scale is 1.25, so the sample comes from 0.25 out and the content looks smaller.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Pinches the middle of the frame inwards, shrinking it.
 */
public class PinchEffect extends PatternShader {
    public PinchEffect() {
        super("Pinch", """
            void main() {
                vec2 d = vTextureCoord - 0.5;
                float r = length(d);
                // Inside radius 0.4 samples are pushed outwards, up to 1.5 times at the centre.
                if (r < 0.4) {
                    d *= 1.0 + (0.4 - r) / 0.4 * 0.5;
                }
                gl_FragColor = texture2D(sTexture, 0.5 + d);
            }
            """);
    }
}
