// Stand-in for Transferee's ProgressBarIndicator (outside library, not served): the viewer's progress indicator (the stand-in draws none).
package com.hitomi.tilibrary.style.progress;

public class ProgressBarIndicator {
}
