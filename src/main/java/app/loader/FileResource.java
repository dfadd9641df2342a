/*
 * Glide resource that holds the given File and hands it back unchanged.
 */
package app.loader;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileResource extends SimpleResource<File> {
  public FileResource(File object) {
    super(object);
  }
}
