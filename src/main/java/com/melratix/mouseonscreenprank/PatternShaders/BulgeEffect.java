/*
 * Bulge effect: inside radius 0.4 the offset from the centre is scaled by p squared, with p rising
 * from 0.5 at the centre to 1 at the rim. For example, at r = 0.2, p = 0.75 and the sample comes
 * from 0.1125 out.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Puffs the middle of the frame outwards like a bubble.
 */
public class BulgeEffect extends PatternShader {
    public BulgeEffect() {
        super("Bulge", """
            void main() {
                vec2 d = vTextureCoord - 0.5;
                float r = length(d);
                // Inside radius 0.4 samples are pulled towards the centre, not at all at the rim.
                if (r < 0.4) {
                    float p = 1.0 - (0.4 - r) / 0.4 * 0.5;
                    d *= p * p;
                }
                gl_FragColor = texture2D(sTexture, 0.5 + d);
            }
            """);
    }
}
