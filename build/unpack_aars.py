#!/usr/bin/env python3
"""Unpacks each AAR in a folder into a folder of its own, and its classes into an output folder.
Args: AAR folder, classes dir."""
import io, os, sys, zipfile

aars, classes = sys.argv[1:3]
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    folder = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        aar.extractall(folder)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class"):
                            jar.extract(member, classes)
