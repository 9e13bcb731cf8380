#!/usr/bin/env python3
"""The Android part of the build, run by Maven (exec-maven-plugin) in generate-sources.

usage: android_build.py BASEDIR BUILD_DIR LOCAL_REPO

1. Every AAR that pom.xml names: classes.jar (and libs/*.jar) unpacked into BUILD_DIR/classes,
   res rewritten for Debian's old aapt into BUILD_DIR/aar-res (both cached by the AAR list).
2. aapt over src/main/res and all AAR res: R.java for the app and every library package,
   compiled into BUILD_DIR/classes, and the resource apk BUILD_DIR/resources.ap_ (redone when
   the app's res or manifest change).
3. com/android/tools/test_config.properties for Robolectric in BUILD_DIR/test-classes.
"""
import glob, hashlib, io, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.vallabex.android"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
POM = "{http://maven.apache.org/POM/4.0.0}"

base, out, repo = sys.argv[1:4]
classes = os.path.join(out, "classes")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")


def log(msg):
    print("[android_build] " + msg, flush=True)


def aar_paths():
    deps = ET.parse(os.path.join(base, "pom.xml")).getroot().find(POM + "dependencies")
    paths = []
    for d in deps:
        if d.findtext(POM + "type") == "aar":
            g, a, v = (d.findtext(POM + k) for k in ("groupId", "artifactId", "version"))
            paths.append(os.path.join(repo, g.replace(".", "/"), a, v, "%s-%s.aar" % (a, v)))
    return paths


# ---- res rewrites: aapt2-only syntax that Android 10's aapt refuses ----
MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
MACRO_REF = re.compile(r"@macro/([\w.]+)")


def rewrite_values(text):
    text = MACRO_DEF.sub("", text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def attr(m):
        tag = m.group(0)
        if 'name="android:lStar"' in tag:
            return ""
        return re.sub(r'\s+format="[^"]*"', "", tag) if 'name="android:' in tag else tag

    def styleable(m):
        return re.sub(r"<attr\b[^>]*/>", attr, m.group(0))
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


def unpack_aars(aars):
    """AAR classes into classes/, rewritten res into aar-res/N/; returns [(package, res dir)]."""
    stamp = hashlib.sha1("\n".join(aars + [open(__file__).read()]).encode()).hexdigest()
    res_root = os.path.join(out, "aar-res")
    stamp_file = os.path.join(res_root, "stamp")
    if os.path.exists(stamp_file) and open(stamp_file).read().split("\n")[0] == stamp and \
            os.path.exists(os.path.join(classes, ".aar-stamp")):
        return [tuple(l.split(" ", 1)) for l in open(stamp_file).read().split("\n")[1:] if l]
    t = time.time()
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    files, macros, libs_out = {}, {}, []
    for i, path in enumerate(aars):
        z = zipfile.ZipFile(path)
        names = z.namelist()
        jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for n in cj.namelist():
                    if n.endswith("/") or n.endswith("module-info.class") or n.startswith("META-INF/versions/"):
                        continue
                    dest = os.path.join(classes, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, "wb") as f:
                        f.write(cj.read(n))
        package = ET.fromstring(z.read("AndroidManifest.xml")).get("package")
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            continue
        dest_res = os.path.join(res_root, str(i))
        libs_out.append((package, dest_res))
        for n in res:
            folder = n.split("/")[1]
            if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")):
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                for m in MACRO_DEF.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
                files[os.path.join(dest_res, n[4:])] = text
            else:
                files[os.path.join(dest_res, n[4:])] = data
    for dest, data in files.items():
        if isinstance(data, str):
            folder = os.path.basename(os.path.dirname(dest))
            for _ in range(5):
                data = MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), data)
            if folder.startswith("values"):
                data = rewrite_values(data)
            elif folder.startswith("color"):
                data = re.sub(r'\s+android:lStar="[^"]*"', "", data)
            if folder.startswith("layout"):
                data = data.replace('"@id/', '"@+id/')
            data = data.encode("utf-8")
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "wb") as f:
            f.write(data)
    open(os.path.join(classes, ".aar-stamp"), "w").write(stamp)
    open(stamp_file, "w").write("\n".join([stamp] + ["%s %s" % l for l in libs_out]) + "\n")
    log("unpacked %d AARs in %.1f s" % (len(aars), time.time() - t))
    return libs_out


def tree_key(*roots):
    h = hashlib.sha1()
    for root in roots:
        for dirpath, dirs, names in os.walk(root):
            dirs.sort()
            for n in sorted(names):
                p = os.path.join(dirpath, n)
                st = os.stat(p)
                h.update(("%s %d %d\n" % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def run_aapt(libs_res, aar_key):
    gen = os.path.join(out, "generated-r")
    apk = os.path.join(out, "resources.ap_")
    stamp_file = os.path.join(out, "aapt.stamp")
    key = hashlib.sha1((aar_key + tree_key(app_res) + tree_key(manifest)).encode()).hexdigest()
    if os.path.exists(stamp_file) and open(stamp_file).read() == key and os.path.exists(apk):
        return
    t = time.time()
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", FRAMEWORK, "-M", manifest,
           "-J", gen, "-F", apk]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for _, res in libs_res:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    app_r = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
    text = re.sub(r"\n\s*\n", "\n", re.sub(r"/\*.*?\*/", "", open(app_r).read(), flags=re.S))
    # androidx.core reads ColorStateListItem_android_lStar, dropped above with android:lStar
    m = re.search(r"public static final int ColorStateListItem_lStar = (\d+);", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        text = text.replace(m.group(0), m.group(0) +
                            "\n        public static final int ColorStateListItem_android_lStar = %s;" % m.group(1))
    open(app_r, "w").write(text)
    sources = [app_r]
    # every library's R: the same symbols in the library's package (aapt's --extra-packages, faster)
    for package in sorted({p for p, _ in libs_res if p != APP_PACKAGE}):
        path = os.path.join(gen, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(text.replace("package %s;" % APP_PACKAGE, "package %s;" % package, 1))
        sources.append(path)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes] + sources, check=True)
    open(stamp_file, "w").write(key)
    log("aapt and R classes in %.1f s" % (time.time() - t))


def test_config():
    d = os.path.join(out, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, os.path.join(out, "resources.ap_"), APP_PACKAGE))


aars = aar_paths()
libs_res = unpack_aars(aars)
run_aapt(libs_res, open(os.path.join(out, "aar-res", "stamp")).read())
test_config()
