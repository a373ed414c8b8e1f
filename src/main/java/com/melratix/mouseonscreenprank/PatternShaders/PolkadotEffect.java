package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Redraws the frame as round dots on black, each in its block's colour.
 */
public class PolkadotEffect extends PatternShader {
    public PolkadotEffect() {
        // A dot's radius is 0.45 of a 40 x 30 cell, so neighbours never touch. step gives the dots
        // hard edges.
        super("Polkadot", """
            void main() {
                vec2 g = vec2(40.0, 30.0);
                vec2 p = vTextureCoord * g;
                vec2 c = floor(p) + 0.5;
                vec4 col = texture2D(sTexture, c / g);
                gl_FragColor = vec4(col.rgb * step(length(p - c), 0.45), 1.0);
            }
            """);
    }
}
