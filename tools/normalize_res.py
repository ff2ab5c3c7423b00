#!/usr/bin/env python3
"""Rewrites the unpacked AARs' res/ (aapt2 output) into what Debian's aapt v1 reads: <id> items, no android:lStar,
no format= on android: attrs in styleables, no -v31+ dirs, forward @id as @+id, macros inlined, fraction dimens."""
import os, re, shutil, sys

root = sys.argv[1]
resdirs = [os.path.join(root, d, "res") for d in os.listdir(root) if os.path.isdir(os.path.join(root, d, "res"))]
macros = {}
for res in resdirs:
    for d in os.listdir(res):
        if re.search(r"-v(3[1-9])\b", d):
            shutil.rmtree(os.path.join(res, d))
for res in resdirs:
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                src = open(os.path.join(res, d, f), encoding="utf-8").read()
                for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', src):
                    macros[name] = val.strip()
def inline(m):
    v = macros.get(m.group(1), m.group(0))
    return inline_all(v) if "@macro/" in v else v
def inline_all(s):
    return re.sub(r"@macro/([\w.]+)", inline, s)
for res in resdirs:
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            src = open(p, encoding="utf-8").read()
            new = src
            if d.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
                new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", new)
                new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", new)
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
                new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                # a styleable that names one attr twice
                def dedupe(m):
                    seen, lines = set(), []
                    for line in m.group(0).split("\n"):
                        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                        if a and a.group(1) in seen:
                            continue
                        if a:
                            seen.add(a.group(1))
                        lines.append(line)
                    return "\n".join(lines)
                new = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", dedupe, new)
            else:
                new = new.replace('="@id/', '="@+id/')
            if "@macro/" in new:
                new = inline_all(new)
            if new != src:
                open(p, "w", encoding="utf-8").write(new)
