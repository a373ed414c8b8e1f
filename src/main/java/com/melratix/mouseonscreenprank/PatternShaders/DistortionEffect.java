/*
 * Distortion effect: each point is rotated about the centre by 8 * (0.5 - r) radians. That is 4
 * radians at the centre and 2 at r = 0.25; from r = 0.5 outwards, clamped by max, the rotation is
 * nothing.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Swirls the frame about its centre, turning most in the middle.
 */
public class DistortionEffect extends PatternShader {
    public DistortionEffect() {
        super("Distortion", """
            void main() {
                vec2 d = vTextureCoord - 0.5;
                // The angle falls to zero at radius 0.5 so the swirl blends into the still edges.
                float a = max(0.5 - length(d), 0.0) * 8.0;
                float s = sin(a), c = cos(a);
                gl_FragColor = texture2D(sTexture, 0.5 + mat2(c, s, -s, c) * d);
            }
            """);
    }
}
