/*
 * Contract that yields a universal-image-loader FileImageDecoder for a file path and a type
 * string.
 */
package app.provider.common;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.nostra13.universalimageloader.core.decode.FileImageDecoder;

public interface DecodeProvider extends IBaseProvider {

    FileImageDecoder decodeImageFile(String path, String type);
}
