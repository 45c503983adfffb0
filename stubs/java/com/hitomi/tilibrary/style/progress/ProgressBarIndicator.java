// Stand-in for Transferee's ProgressBarIndicator (outside library, not served): marks that the viewer uses a progress indicator.
package com.hitomi.tilibrary.style.progress;

public class ProgressBarIndicator {
}
