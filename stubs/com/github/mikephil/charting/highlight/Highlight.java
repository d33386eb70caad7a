// Stand-in for the chart library's highlight: the selected point handed to a value-selected listener.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
