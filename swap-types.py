#!/usr/bin/env python3
"""Swaps resource types 1 and 2 of the app package in an apk that aapt 1 built.

aapt 1 insists on attr as type 1, while the hand-written R.java has anim as type 1. public.xml
therefore pins anim as type 2, and this swap gives anim type 1 and attr type 2: the type chunks,
the type names and every reference in resources.arsc and in the compiled XML files.
Usage: swap-types.py APK (rewritten in place)
"""
import struct
import sys
import zipfile

A, B = 0x7F01, 0x7F02
REFERENCES = (1, 2, 7, 8)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(value):
    high = value >> 16
    return (B << 16 | value & 0xFFFF) if high == A else (A << 16 | value & 0xFFFF) if high == B else value


def fix_u32(buf, at):
    struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))


def fix_value(buf, at):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[at + 3] in REFERENCES:
        fix_u32(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def fix_type(buf, at, header):
    count, entries = struct.unpack_from('<II', buf, at + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', buf, at + header + 4 * i)[0]
        if offset == 0xFFFFFFFF:
            continue
        entry = at + entries + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 1:  # a bag: parent, count, then maps of name and value
            fix_u32(buf, entry + 8)
            for m in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                fix_u32(buf, entry + size + 12 * m)
                fix_value(buf, entry + size + 12 * m + 4)
        else:
            fix_value(buf, entry + size)


def fix_table(data):
    buf = bytearray(data)
    for pkg, kind, _, pkg_size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind != 0x0200 or struct.unpack_from('<I', buf, pkg + 8)[0] != 0x7F:
            continue
        type_strings, _, key_strings = struct.unpack_from('<III', buf, pkg + 268)
        pool = pkg + type_strings
        offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
        first, second = struct.unpack_from('<II', buf, offsets)
        struct.pack_into('<II', buf, offsets, second, first)
        body = pkg + key_strings + struct.unpack_from('<I', buf, pkg + key_strings + 4)[0]
        parts = []
        for at, kind, header, size in chunks(buf, body, pkg + pkg_size):
            if kind in (0x0201, 0x0202):
                buf[at + 8] = {1: 2, 2: 1}.get(buf[at + 8], buf[at + 8])
                if kind == 0x0201:
                    fix_type(buf, at, header)
            parts.append((buf[at + 8] if kind in (0x0201, 0x0202) else 256, bytes(buf[at:at + size])))
        parts.sort(key=lambda part: part[0])
        buf[body:pkg + pkg_size] = b''.join(part for _, part in parts)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    for at, kind, header, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind == 0x0180:
            for i in range(at + header, at + size, 4):
                fix_u32(buf, i)
        elif kind == 0x0102:
            ext = at + header
            start, attr_size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + attr_size * i + 12)
        elif kind == 0x0104:
            fix_value(buf, at + header + 4)
    return bytes(buf)


def main(apk):
    with zipfile.ZipFile(apk) as src:
        items = [(info, src.read(info)) for info in src.infolist()]
    with zipfile.ZipFile(apk, 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_table(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = fix_xml(data)
            out.writestr(info, data)


if __name__ == '__main__':
    main(sys.argv[1])
