package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Bends the frame through a fisheye lens: the centre magnified, the edges squeezed.
 */
public class FisheyeEffect extends PatternShader {
    public FisheyeEffect() {
        // p runs from -1 to 1 across the frame. At the corners, where length(p) is over 1, samples
        // land past the frame's edge.
        super("Fisheye", """
            void main() {
                vec2 p = vTextureCoord * 2.0 - 1.0;
                // Sample radius r * (0.4 + 0.6 r): 2.5 times bigger at the centre, same at r = 1.
                p *= 0.4 + 0.6 * length(p);
                gl_FragColor = texture2D(sTexture, p * 0.5 + 0.5);
            }
            """);
    }
}
