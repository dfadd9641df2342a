// The Android steps of the build, run by gmavenplus before the compilers:
//  1. unpacks each aar dependency (classes.jar, libs/*.jar, res/, AndroidManifest.xml) under target/aar (assets/ under target/aar-assets) and
//     puts its jars on the project's classpath; the support-library aars get AndroidX names, as Jetifier gave them;
//  2. empties target/classes, and lays out the sources that are in the build: src/main/java and stubs/libs less
//     the files listed in build/excluded.txt, as links under target/src-in and target/stubs-in;
//  3. runs Debian's aapt on src/main/res and the aars' res/, giving the app's R and the resource apk that
//     Robolectric loads; the R of every other package (the libraries', and those the code imports) extends it;
//  4. writes com/android/tools/test_config.properties for Robolectric, and target/classpath.txt for build/check.sh.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.model.Dependency
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def appPackage = 'com.ixbevex.toyou.android'

// Debian's aapt (v1) reads older resource files: newer forms in the aars' res/ are written in its terms.
// Attributes that API 29 lacks become the library's own (android_X), so that its R.styleable fields stay.
def forAapt(Path res, Path out, Set fwAttrs, Set newAttrs) {
    def macros = [:]
    def files = []
    Files.walk(res).withCloseable { s -> s.filter { Files.isRegularFile(it) }.each { files << it } }
    files.findAll { it.parent.fileName.toString().startsWith('values') }.each { f ->
        (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
    }
    // the framework that aapt compiles against is API 29's: folders for newer APIs are left out
    files.removeAll { (it.parent.fileName.toString() =~ /-v(\d+)/).with { m -> m.find() && (m.group(1) as int) > 29 } }
    files.each { f ->
        def dst = out.resolve(res.relativize(f).toString())
        Files.createDirectories(dst.parent)
        if (!f.toString().endsWith('.xml')) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); return }
        def t = f.text
        t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
        if (f.parent.fileName.toString().startsWith('values')) {
            t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)">\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<font name="([^"]+)">([^<]*)<\/font>/, '<item type="font" name="$1">$2</item>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> n in fwAttrs ? all : { newAttrs << n; "<attr name=\"android_$n\"/>" }() }
            t = t.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> n in fwAttrs ? all : '' }
            t = t.replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        } else {
            t = t.replace('"@id/', '"@+id/') // aapt v1 takes no id before its definition
            t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> n in fwAttrs ? all : '' }
        }
        dst.text = t
    }
    out
}

// Served aars built on the support library, whose classes name android.support types: these become the AndroidX
// and Material types that the app has, as the Android build's Jetifier does.
def jetified = ['ahbottomnavigation']
def supportToAndroidx = [
        'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
        'android/support/design/widget/FloatingActionButton': 'com/google/android/material/floatingactionbutton/FloatingActionButton',
        'android/support/design/widget/Snackbar': 'com/google/android/material/snackbar/Snackbar',
        'android/support/design/widget/TabLayout': 'com/google/android/material/tabs/TabLayout',
        'android/support/v4/view/animation/': 'androidx/interpolator/view/animation/',
        'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
        'android/support/v4/view/': 'androidx/core/view/',
        'android/support/v4/content/': 'androidx/core/content/',
        'android/support/v4/graphics/drawable/': 'androidx/core/graphics/drawable/',
        'android/support/v7/widget/': 'androidx/appcompat/widget/',
        'android/support/v7/content/res/': 'androidx/appcompat/content/res/',
        'android/support/annotation/': 'androidx/annotation/']
def jetify(Path jar, Map names) {
    def remapper = new Remapper() {
        String map(String name) {
            def e = names.find { name.startsWith(it.key) }
            if (e) return e.value + name.substring(e.key.length())
            if (name.startsWith('android/support/')) throw new IllegalStateException("no AndroidX name for $name in $jar")
            name
        }
    }
    def out = Paths.get(jar.toString() + '.new')
    new java.util.zip.ZipInputStream(Files.newInputStream(jar)).withCloseable { zin ->
        new java.util.zip.ZipOutputStream(Files.newOutputStream(out)).withCloseable { zout ->
            for (def e = zin.nextEntry; e != null; e = zin.nextEntry) {
                byte[] b = zin.readAllBytes()
                if (e.name.endsWith('.class')) {
                    def w = new ClassWriter(0)
                    new ClassReader(b).accept(new ClassRemapper(w, remapper), 0)
                    b = w.toByteArray()
                }
                zout.putNextEntry(new java.util.zip.ZipEntry(e.name))
                zout.write(b)
                zout.closeEntry()
            }
        }
    }
    Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING)
}

// 1. aars
def fwAttrs = ['aapt', 'dump', 'resources', frameworkRes].execute().text.findAll(/android:attr\/(\w+):/) { all, n -> n } as Set
def newAttrs = [] as TreeSet
def aarDir = target.resolve('aar')
def resDirs = [], packages = [] as LinkedHashSet, jars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = aarDir.resolve("${a.groupId}-${a.artifactId}-${a.version}")
    if (!Files.exists(dir.resolve('.done'))) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def n = e.name
                if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n.startsWith('res/') || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                    def out = dir.resolve(n)
                    Files.createDirectories(out.parent)
                    zip.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
                }
            }
        }
        Files.createDirectories(dir)
        if (a.artifactId in jetified) jetify(dir.resolve('classes.jar'), supportToAndroidx)
        Files.write(dir.resolve('.done'), [] as byte[])
    }
    // the aars' assets (libphonenumber's metadata) are merged into one folder, as in the app's apk
    new ZipFile(a.file).withCloseable { zip -> zip.entries().findAll { !it.directory && it.name.startsWith('assets/') }.each { e ->
        def out = target.resolve('aar-' + e.name)
        Files.createDirectories(out.parent)
        zip.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
    } }
    def manifest = dir.resolve('AndroidManifest.xml')
    if (Files.exists(manifest)) {
        def m = (manifest.text =~ /package="([^"]+)"/)
        if (m.find()) packages << m.group(1)
    }
    if (Files.isDirectory(dir.resolve('res'))) resDirs << forAapt(dir.resolve('res'), target.resolve('aar-res').resolve(dir.fileName), fwAttrs, newAttrs)
    def found = []
    if (Files.exists(dir.resolve('classes.jar'))) found << dir.resolve('classes.jar')
    if (Files.isDirectory(dir.resolve('libs'))) Files.list(dir.resolve('libs')).withCloseable { s -> s.each { found << it } }
    found.eachWithIndex { jar, i ->
        def d = new Dependency(groupId: 'aar.' + a.groupId, artifactId: a.artifactId + (i ? "-lib$i" : ''), version: a.version,
                scope: 'system', systemPath: jar.toAbsolutePath().toString())
        project.model.dependencies << d
        jars << jar.toAbsolutePath().toString()
    }
}
project.dependencyArtifacts = null
def extra = target.resolve('aar-res/_android_attrs/values/attrs.xml')
Files.createDirectories(extra.parent)
extra.text = '<resources>\n' + newAttrs.collect { "    <attr name=\"android_$it\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" }.join() + '</resources>\n'
resDirs << extra.parent.parent

// classes of an earlier build would stand in for sources that are no longer in it
def classes = Paths.get(project.build.outputDirectory)
if (Files.exists(classes)) classes.toFile().deleteDir()

// 2. the sources in the build: src/main/java and stubs/libs, less the files listed in build/excluded.txt
def excludedFile = base.resolve('build/excluded.txt')
def excluded = Files.exists(excludedFile) ? excludedFile.readLines().findAll { it && !it.startsWith('#') }.collect { it.trim() } as Set : [] as Set
def rImports = [] as TreeSet
[[base.resolve('src/main/java'), target.resolve('src-in'), ''], [base.resolve('stubs/libs'), target.resolve('stubs-in'), 'stubs/libs/']].each { root, into, prefix ->
    if (Files.exists(into)) into.toFile().deleteDir()
    Files.createDirectories(into)
    if (into.fileName.toString() != 'src-in') project.addCompileSourceRoot(into.toString())
    if (!Files.isDirectory(root)) return
    Files.walk(root).withCloseable { s ->
        s.filter { Files.isRegularFile(it) && (it.toString().endsWith('.kt') || it.toString().endsWith('.java')) }.each { f ->
            (f.text =~ /(?m)^import\s+([\w.]+)\.R\b/).each { rImports << it[1] }
            def rel = root.relativize(f).toString()
            if (excluded.contains(prefix + rel)) return
            def link = into.resolve(rel)
            Files.createDirectories(link.parent)
            Files.createSymbolicLink(link, f.toAbsolutePath())
        }
    }
}

// the host's stand-ins for parts of the device (Robolectric shadows, see robolectric.properties) go with the tests
project.addTestCompileSourceRoot(base.resolve('stubs/device').toString())

// 3. resources
def gen = target.resolve('generated-sources/r')
if (Files.exists(gen)) gen.toFile().deleteDir()
Files.createDirectories(gen)
def robo = target.resolve('robolectric')
Files.createDirectories(robo)
packages.addAll(rImports)
packages.remove(appPackage)
packages.remove('android')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', base.resolve('src/main/AndroidManifest.xml').toString(),
           '-S', base.resolve('src/main/res').toString()]
resDirs.each { cmd += ['-S', it.toString()] }
if (Files.isDirectory(base.resolve('src/main/assets'))) cmd += ['-A', base.resolve('src/main/assets').toString()]
if (Files.isDirectory(target.resolve('aar-assets'))) cmd += ['-A', target.resolve('aar-assets').toString()]
cmd += ['-I', frameworkRes, '-J', gen.toString(), '-F', robo.resolve('resources.ap_').toString()]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
// aapt writes the whole R into each extra package (about 3 MB each): instead, the R of every other package
// extends the app's, whose nested classes are opened for that, so that one set of ids serves all.
def appR = gen.resolve(appPackage.replace('.', '/') + '/R.java')
appR.text = appR.text.replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
def kinds = (appR.text =~ /public static class (\w+) \{/).collect { it[1] }
packages.each { pkg ->
    def r = gen.resolve(pkg.replace('.', '/') + '/R.java')
    Files.createDirectories(r.parent)
    r.text = "package ${pkg};\n\npublic final class R {\n" +
            kinds.collect { "    public static final class $it extends ${appPackage}.R.$it {}\n" }.join() + '}\n'
}
project.addCompileSourceRoot(gen.toString())

// 4. Robolectric's configuration and the classpath for build/check.sh
def config = target.resolve('test-classes/com/android/tools/test_config.properties')
Files.createDirectories(config.parent)
config.text = """android_merged_manifest=${base.resolve('src/main/AndroidManifest.xml')}
android_merged_resources=${base.resolve('src/main/res')}
android_merged_assets=${base.resolve('src/main/assets')}
android_resource_apk=${robo.resolve('resources.ap_')}
android_custom_package=${appPackage}
"""
def cp = project.artifacts.findAll { it.type != 'aar' && it.file }.collect { it.file.toString() } + jars
target.resolve('classpath.txt').text = cp.join(':')
