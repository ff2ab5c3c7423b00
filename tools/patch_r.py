#!/usr/bin/env python3
"""Adds android:lStar (API 31, absent from the API-29 framework-res that aapt v1 reads) to each generated
R.styleable.ColorStateListItem, which androidx.core's colour-state-list inflater reads by index."""
import os, re, sys

LSTAR = 0x01010647
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != "R.java":
            continue
        p = os.path.join(root, f)
        src = open(p, encoding="utf-8").read()
        m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", src)
        if not m or "ColorStateListItem_android_lStar" in src:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        names = {}
        for nm, idx in re.findall(r"public static (?:final )?int ColorStateListItem_(\w+) ?= ?(\d+);", src):
            names[nm] = ids[int(idx)]
        names["android_lStar"] = LSTAR
        ids = sorted(set(ids + [LSTAR]))
        src = src.replace(m.group(0), "public static final int[] ColorStateListItem = {\n            "
                          + ", ".join("0x%08x" % i for i in ids) + "\n        };")
        src = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+ ?= ?\d+;\n)", "", src)
        decl = "".join("        public static int ColorStateListItem_%s = %d;\n" % (nm, ids.index(v)) for nm, v in names.items())
        src = src.replace("public static final int[] ColorStateListItem = {", decl + "        public static final int[] ColorStateListItem = {", 1)
        open(p, "w", encoding="utf-8").write(src)
