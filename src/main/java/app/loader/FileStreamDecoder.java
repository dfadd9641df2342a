/*
 * Glide decoder whose input and output are both a File. It accepts every source under any options
 * and wraps the file in a FileResource without opening it, ignoring width, height and options.
 * handles and decode only delegate to the public canHandleFile and decodeFile, which a subclass
 * can override.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileStreamDecoder implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(File source, Options options) {
    return canHandleFile(source, options);
  }

  @Override
  public Resource<File> decode(File source, int width, int height, Options options) {
    return decodeFile(source, width, height, options);
  }

  public boolean canHandleFile(File source, Options options) {
      return true;
  }

  public Resource<File> decodeFile(File source, int width, int height, Options options) {
    return new FileResource(source);
  }
}
