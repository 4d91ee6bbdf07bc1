// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): media that could not be parsed.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {

    public ParserException(String message) {
        super(message);
    }
}
