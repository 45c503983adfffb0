// Stand-in for Transferee's NumberIndexIndicator (outside library, not served): makes the viewer show "index/count" at the top.
package com.hitomi.tilibrary.style.index;

public class NumberIndexIndicator {
}
