package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Maps brightness onto a colour scale: blue, through cyan, green and yellow, to red.
 */
public class ColorEffect extends PatternShader {
    public ColorEffect() {
        // Luma 0 gives blue, 0.5 gives green and 1 gives red. Channels past the scale's ends are
        // clamped into 0..1.
        super("Color", """
            void main() {
                vec3 c = texture2D(sTexture, vTextureCoord).rgb;
                float l = 4.0 * dot(c, vec3(0.299, 0.587, 0.114));
                c = vec3(l - 2.0, 2.0 - abs(l - 2.0), 2.0 - l);
                gl_FragColor = vec4(clamp(c, 0.0, 1.0), 1.0);
            }
            """);
    }
}
