#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): stands in for the Android Gradle plugin here.

- unzips the classes of each .aar into target/classes (test-only aars into target/test-classes);
- copies each aar's res/, rewritten where Debian's aapt (v1, API 29) cannot read it;
- runs aapt over src/main/res (first, so it wins) and the aars' res, writing the app's R and target/app.ap_;
- gives each library package an R whose nested classes extend the app's (same ids);
- writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
APP_PKG = "com.dormetro.vussan.dormetro"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(T, "generated-sources", "android")


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "aar-jar.tmp")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/"):
                            j.extract(entry, dest)
                os.remove(tmp)


def rewrite_values(text):
    # <macro name="m">v</macro>: aapt v1 has no macros; their uses are inlined below.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # android: attrs in a styleable take the framework's format
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    return text


def copy_res(aar, dest, macros, missing_attrs):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if not name.startswith("res/") or name.endswith("/"):
                continue
            folder = name.split("/")[1]
            m = re.search(r"-v(\d+)$", folder)
            if m and int(m.group(1)) > 29:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    for mname, mval in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[mname] = mval
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                    text = rewrite_values(text)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                for attr in missing_attrs:
                    text = text.replace('name="android:%s"' % attr, 'name="%s"' % attr)
                    text = text.replace('android:%s=' % attr, 'app:%s=' % attr)
                    if 'app:%s=' % attr in text and 'xmlns:app=' not in text:
                        text = re.sub(r'(<[A-Za-z.]+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
                data = text.encode("utf-8")
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        if "AndroidManifest.xml" not in z.namelist():
            return None
        return ET.fromstring(z.read("AndroidManifest.xml")).get("package")


def main():
    main_aars = sorted(glob.glob(os.path.join(T, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, "aars", "all", "*.aar")))
                 if os.path.basename(a) not in main_names]
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    stamp = os.path.join(T, "aar-classes.stamp")
    if not os.path.exists(stamp):
        for aar in main_aars:
            unzip_classes(aar, classes)
        for aar in test_aars:
            unzip_classes(aar, test_classes)
        open(stamp, "w").close()

    # resources unchanged since the last run: nothing to do
    inputs = [os.path.join(BASE, "src", "main", d) for d in ("res", "assets", "AndroidManifest.xml")]
    state = repr(sorted((os.path.relpath(os.path.join(d, f), BASE), os.path.getmtime(os.path.join(d, f)))
                        for top in inputs if os.path.exists(top)
                        for d, _, files in (os.walk(top) if os.path.isdir(top) else [(os.path.dirname(top), [], [os.path.basename(top)])])
                        for f in files) + [os.path.getmtime(__file__)])
    state_file = os.path.join(T, "android-res.state")
    if os.path.exists(state_file) and open(state_file).read() == state and os.path.exists(os.path.join(T, "app.ap_")):
        return

    res_root = os.path.join(T, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros, packages, res_dirs = {}, set(), []
    # attrs that the API-29 framework lacks: declared locally instead
    missing_attrs = ["lStar"]
    for aar in main_aars:
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        copy_res(aar, dest, macros, missing_attrs)
        pkg = manifest_package(aar)
        if pkg and pkg != APP_PKG:
            packages.add(pkg)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
    for rdir in res_dirs:
        for path in glob.glob(os.path.join(rdir, "*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], text)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
    local_attrs = os.path.join(res_root, "local-attrs", "values")
    os.makedirs(local_attrs, exist_ok=True)
    with open(os.path.join(local_attrs, "attrs.xml"), "w") as f:
        f.write('<resources>\n' + "".join('  <attr name="%s" format="float"/>\n' % a for a in missing_attrs) + '</resources>\n')

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(T, "app.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(BASE, "src", "main", "res")]
    for rdir in res_dirs + [os.path.dirname(local_attrs)]:
        cmd += ["-S", rdir]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", GEN, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")

    r_path = os.path.join(GEN, *APP_PKG.split("."), "R.java")
    with open(r_path) as f:
        r_text = f.read().replace("public static final class", "public static class")
    # library code reads the styleable index of a renamed framework attr under its android_ name
    for attr in missing_attrs:
        r_text = re.sub(r"(public static final int (\w+)_%s\s*=\s*(\d+);)" % attr,
                        r"\1\n        public static final int \2_android_%s = \3;" % attr, r_text)
    with open(r_path, "w") as f:
        f.write(r_text)
    nested = re.findall(r"public static class (\w+) \{", r_text)
    for pkg in sorted(packages):
        out = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for n in nested:
                f.write("    public static final class %s extends %s.R.%s {}\n" % (n, APP_PKG, n))
            f.write("}\n")

    with open(state_file, "w") as f:
        f.write(state)

    cfg_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PKG))


if __name__ == "__main__":
    main()
