package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * A live camera-preview effect: a list name plus a GLSL ES 1.0 fragment shader. This base is the
 * plain "Normal" effect that draws the camera frame unchanged.
 */
public class PatternShader {
    /** Every effect samples the camera texture at the coordinate the vertex shader passes. */
    protected static final String HEADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES sTexture;
            varying vec2 vTextureCoord;
            """;

    private final String name;
    private final String fragmentShader;

    /**
     * "Normal" is the name the list shows, and its body passes the camera frame through untouched.
     */
    public PatternShader() {
        this("Normal", """
            void main() {
                gl_FragColor = texture2D(sTexture, vTextureCoord);
            }
            """);
    }

    /** The body is the shader source after the shared header: any helpers, then main(). */
    protected PatternShader(String name, String body) {
        this.name = name;
        // The header comes first so helpers and main() can use sTexture and vTextureCoord. A body
        // must not declare them again.
        this.fragmentShader = HEADER + body;
    }

    public String getName() {
        return name;
    }

    public String getFragmentShader() {
        return fragmentShader;
    }
}
