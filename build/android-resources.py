#!/usr/bin/env python3
"""Runs in Maven's generate-sources phase (see pom.xml).

Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar (and libs/*.jar)
go into target/classes, its res/ is handed to aapt. aapt 10 then links src/main/res with the
libraries' resources against the framework given as the first argument, writes R.java for the app
and for each library whose classes use their R, and the resource package that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

framework = sys.argv[1]
target = "target"
unpacked = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
r_dir = os.path.join(target, "generated-sources", "r")

# aapt takes the first -S folder's resource where several define it: the most dependent first.
FIRST = ["com.google.android.material", "androidx.appcompat.appcompat-", "androidx.appcompat"]
LAST = ["androidx.core.core-"]


def rank(name):
    for i, prefix in enumerate(FIRST):
        if name.startswith(prefix):
            return i
    for prefix in LAST:
        if name.startswith(prefix):
            return 100
    return 50


def rewrite(folder):
    """Rewrites the three forms that aapt 10 refuses in library resources."""
    for path in glob.glob(os.path.join(folder, "*", "*.xml")):
        kind = os.path.basename(os.path.dirname(path))
        with open(path, encoding="utf-8") as f:
            text = original = f.read()
        if kind.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
        elif kind.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def extract_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/"):
                continue
            z.extract(entry, classes)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(unpacked, name)
    if not os.path.isdir(folder) or os.path.getmtime(folder) < os.path.getmtime(aar):
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        rewrite(os.path.join(folder, "res"))
    jars = glob.glob(os.path.join(folder, "classes.jar")) + glob.glob(os.path.join(folder, "libs", "*.jar"))
    for jar in jars:
        extract_jar(jar)
    manifest = os.path.join(folder, "AndroidManifest.xml")
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if os.path.isdir(os.path.join(folder, "res")):
        res_dirs.append((rank(name), name, os.path.join(folder, "res")))
        marker = (package.replace(".", "/") + "/R$").encode()
        if any(marker in zipfile.ZipFile(jar).read(e) for jar in jars
               for e in zipfile.ZipFile(jar).namelist() if e.endswith(".class")):
            packages.append(package)

os.makedirs(r_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", "src/main/AndroidManifest.xml", "-I", framework, "-A", "src/main/assets", "-S", "src/main/res"]
for _, _, res in sorted(res_dirs):
    command += ["-S", res]
command += ["-J", r_dir, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(target, "resources.ap_")]
sys.exit(subprocess.call(command))
