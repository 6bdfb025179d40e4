#!/usr/bin/env python3
"""public-xml.py <basedir>: writes src/main/res/values/public.xml, pinning every resource that src/main/res
defines to the id the checked-in R.java gives it (aapt v1 can't pin anim and attr: those two types are left out)."""
import os, re, sys
base = sys.argv[1]
res = os.path.join(base, "src/main/res")
r = open(os.path.join(base, "src/main/java/com/miretia/solution/R.java")).read()
ids = {}
for cm in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', r, re.S):
    if cm.group(1) in ("styleable", "anim", "attr"): continue
    for m in re.finditer(r'public static (?:final )?int (\w+) = (-?\d+);', cm.group(2)):
        ids[(cm.group(1), m.group(1))] = int(m.group(2)) & 0xffffffff
defined = {}   # (type, R field name) -> resource name
value_ids = set()   # ids a values file declares with <item type="id">
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "array": "array",
              "string-array": "array", "integer-array": "array", "integer": "integer", "bool": "bool"}
for d in sorted(os.listdir(res)):
    typ = d.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, f)
        if f == "public.xml": continue
        t = open(p, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
        if typ == "values":
            for m in re.finditer(r'<([\w-]+)\s+[^>]*?name="([^"]+)"', t):
                tag, name = m.group(1), m.group(2)
                if tag == "item":
                    tm = re.search(r'type="(\w+)"', m.group(0))
                    if tm: defined[(tm.group(1), name.replace(".", "_"))] = name
                    if tm and tm.group(1) == "id": value_ids.add(name)
                elif tag in VALUE_TAGS:
                    defined[(VALUE_TAGS[tag], name.replace(".", "_"))] = name
        else:
            defined[(typ, f.split(".")[0])] = f.split(".")[0]
        for m in re.finditer(r'"@\+id/(\w+)"', t):
            defined[("id", m.group(1))] = m.group(1)
out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- made by tools/public-xml.py from R.java: do not edit -->", "<resources>"]
# aapt v1 only accepts a <public> id that a values file declares, not one made by "@+id/" alone
for key in sorted(set(defined) & set(ids), key=lambda k: ids[k]):
    if key[0] == "id" and defined[key] not in value_ids:
        out.append('  <item type="id" name="%s"/>' % defined[key])
for key in sorted(set(defined) & set(ids), key=lambda k: ids[k]):
    out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (key[0], defined[key], ids[key]))
out.append("</resources>\n")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
new = "\n".join(out)
p = os.path.join(res, "values/public.xml")
if not os.path.exists(p) or open(p).read() != new:
    open(p, "w").write(new)
