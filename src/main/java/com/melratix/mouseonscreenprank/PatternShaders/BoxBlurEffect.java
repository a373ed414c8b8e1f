/*
 * Box Blur effect: the shader body handed to PatternShader adds 25 samples on a 5 x 5 grid spaced
 * 1/250 apart, so it reaches 0.008 each way. It then divides by 25, so every sample weighs the
 * same.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Blurs the frame with the plain average of a 5 x 5 grid of samples.
 */
public class BoxBlurEffect extends PatternShader {
    public BoxBlurEffect() {
        super("Box Blur", """
            void main() {
                vec4 sum = vec4(0.0);
                // GLSL ES 1.0 only allows loops with constant bounds.
                for (int i = -2; i <= 2; i++) {
                    for (int j = -2; j <= 2; j++) {
                        vec2 o = vec2(float(i), float(j)) / 250.0;
                        sum += texture2D(sTexture, vTextureCoord + o);
                    }
                }
                gl_FragColor = sum / 25.0;
            }
            """);
    }
}
