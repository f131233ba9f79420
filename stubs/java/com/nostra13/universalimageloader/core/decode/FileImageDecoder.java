// Stand-in for the image loader's patched decode package (com.nostra13.universalimageloader):
// the interface of a decoder that turns an encrypted image file into a plain one.
package com.nostra13.universalimageloader.core.decode;

import java.io.File;

public interface FileImageDecoder {
    /** Returns the file the loader decodes in place of sourceFile (a decrypted copy, or sourceFile). */
    File fileImageDecode(File sourceFile);
}
