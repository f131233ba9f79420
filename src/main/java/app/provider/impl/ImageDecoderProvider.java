/*
 * Builds a file image decoder for the image loader from a device identifier and a file path.
 * DhFileImageDecoder.normalizeKey is called on the identifier first; init and uninit keep no
 * state.
 */
package app.provider.impl;

import android.content.Context;

import app.ralbera.util.DhFileImageDecoder;

import app.provider.common.DecodeProvider;

import app.trace.MethodTrace;

import com.nostra13.universalimageloader.core.decode.FileImageDecoder;

public class ImageDecoderProvider implements DecodeProvider {
    @Override
    public FileImageDecoder decodeImageFile(String macId, String filePath) {
        MethodTrace.begin(522);
        DhFileImageDecoder.normalizeKey(macId);
        DhFileImageDecoder decoder = new DhFileImageDecoder(macId, filePath);
        MethodTrace.end(522);
        return decoder;
    }

    @Override
    public void init(Context mContext) {
    }

    @Override
    public void uninit() {
    }
}
