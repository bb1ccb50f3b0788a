// Stand-in for the ffmpeg program (a video encoder, which no served package runs here): it takes ffmpeg's
// argument list and writes the output file (the last argument) as a copy of the input (after "-i"); the
// size, rates and codecs asked for are not applied. As ffmpeg does, it replaces an existing output only
// with "-y".
package com.ralritor.ffmpeg;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

public final class FFmpeg {

    private FFmpeg() {
    }

    /** Runs the command line (without the program's name); returns once the output is written. */
    public static void run(String... args) throws IOException {
        List<String> list = Arrays.asList(args);
        int input = list.indexOf("-i");
        if (input < 0 || input + 2 >= args.length) {
            throw new IOException("ffmpeg: no input or no output in " + list);
        }
        CopyOption[] options = list.contains("-y") ? new CopyOption[] {StandardCopyOption.REPLACE_EXISTING} : new CopyOption[0];
        Files.copy(Paths.get(args[input + 1]), Paths.get(args[args.length - 1]), options);
    }
}
