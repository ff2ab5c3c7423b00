/*
 * Lists the fully qualified names of the classes that sit directly in a package. It asks the test
 * class loader for every class-path root holding the package's directory and reads each root,
 * whether a plain directory or a jar. Names from all roots go into one set, so a class found in
 * two roots is named once, and subpackages are left out in both cases.
 */
package com.soldedor.sac.testing;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: on a device ARouter finds its route tables by scanning the APK's dex files; Robolectric has no dex,
 * so this lists the classes of the package from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
    Set<String> names = new HashSet<>();
    String dir = packageName.replace('.', '/');
    Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        // Percent escapes such as %20 are decoded before the File is made. listFiles gives null
        // when the path is not a readable directory, and that root is then skipped.
        File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
        if (files == null) continue;
        for (File f : files) {
          if (f.getName().endsWith(".class")) {
            // The 6 is the length of ".class", so "Foo.class" in package "a.b" becomes "a.b.Foo".
            names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
          }
        }
      } else if ("jar".equals(url.getProtocol())) {
        try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
          for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            // Keeps only entries directly under the package: for dir "a/b", "a/b/C.class" passes,
            // but "a/b/c/D.class" fails because another slash follows the prefix.
            if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
              names.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
          }
        }
      }
    }
    return names;
  }
}
