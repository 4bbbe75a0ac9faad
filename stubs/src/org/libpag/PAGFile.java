// Stand-in for libpag (the PAG animation renderer, not served here): draws nothing; play() reports start and end.
package org.libpag;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** A PAG file found in the assets. The stand-in reads no layers, so it has no text layers to replace. */
public class PAGFile {
    private final String path;
    private final List<PAGText> texts = new ArrayList<>();

    private PAGFile(String path) {
        this.path = path;
    }

    /** Null when the asset does not exist. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile(path);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    public int numTexts() {
        return texts.size();
    }

    public PAGText getTextData(int index) {
        return texts.get(index);
    }

    public void replaceText(int editableTextIndex, PAGText textData) {
        texts.set(editableTextIndex, textData);
    }

    public void replaceImage(int editableImageIndex, PAGImage image) {
    }
}
