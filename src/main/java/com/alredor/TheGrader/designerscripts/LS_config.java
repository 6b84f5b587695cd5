/*
 * Positions the configuration screen's views by code for the current screen: width and height are
 * in pixels, and scale multiplies the fixed offsets. A column of rows is stacked below label1,
 * each with a label taking a quarter of the width, a text field beside it and a small panel past
 * that field. Two spinners follow, and the save and cancel buttons are pinned to the bottom
 * corners. A second full-width panel, panelcs, starts just below label1, with label8 at its top
 * and a 4x4 grid of square swatches below. Each statement reads positions set by earlier ones, so
 * statement order is part of the layout.
 */
package com.alredor.TheGrader.designerscripts;

public class LS_config{
/**
 * Every views.get call expects the named view to be in the map. A missing name returns null, and
 * the following vw access throws a NullPointerException, which stops the layout partway.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
// The library's automatic scaling runs first, at rate 0.3, over all views. The explicit setters
// below run after it, so for each property they set, their value is the one that remains.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop((int)((0)*scale));

views.get("label1").vw.setLeft((int)((0)*scale));

// (1)*width makes label1 span the full screen width. Other views that need a full-width row use
// the same form.
views.get("label1").vw.setWidth((int)((1)*width));

// label7 goes 10*scale below label1's bottom edge; with scale 3 and label1 spanning 0 to 60,
// label7's top is 90. Each row below repeats this with a 5*scale gap from the row above, so
// changing one row's height moves every later row.
views.get("label7").vw.setTop((int)((views.get("label1").vw.getTop())+(views.get("label1").vw.getHeight())+(10d)*scale));

views.get("label7").vw.setLeft((int)((0)*scale));

views.get("label7").vw.setWidth((int)((1)*width));

views.get("label2").vw.setTop((int)((views.get("label7").vw.getTop())+(views.get("label7").vw.getHeight())+(5d)*scale));

views.get("label2").vw.setLeft((int)((0)*scale));

// Labels take a quarter of the width and text fields half. At width 1080, label2 spans 0 to 270
// and cfg_texta spans 270 to 810. Both share one top, so each field sits level with its label.
views.get("label2").vw.setWidth((int)((0.25)*width));

views.get("cfg_texta").vw.setTop((int)((views.get("label2").vw.getTop())));

views.get("cfg_texta").vw.setLeft((int)((views.get("label2").vw.getLeft())+(views.get("label2").vw.getWidth())));

views.get("cfg_texta").vw.setWidth((int)((0.5)*width));

views.get("label3").vw.setTop((int)((views.get("label2").vw.getTop())+(views.get("label2").vw.getHeight())+(5d)*scale));

views.get("label3").vw.setLeft((int)((0)*scale));

views.get("label3").vw.setWidth((int)((0.25)*width));

views.get("cfg_textb").vw.setTop((int)((views.get("label3").vw.getTop())));

views.get("cfg_textb").vw.setLeft((int)((views.get("label3").vw.getLeft())+(views.get("label3").vw.getWidth())));

views.get("cfg_textb").vw.setWidth((int)((0.5)*width));

views.get("label4").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())+(5d)*scale));

views.get("label4").vw.setLeft((int)((0)*scale));

views.get("label4").vw.setWidth((int)((0.25)*width));

views.get("cfg_textc").vw.setTop((int)((views.get("label4").vw.getTop())));

views.get("cfg_textc").vw.setLeft((int)((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth())));

views.get("cfg_textc").vw.setWidth((int)((0.5)*width));

views.get("label5").vw.setTop((int)((views.get("label4").vw.getTop())+(views.get("label4").vw.getHeight())+(5d)*scale));

views.get("label5").vw.setLeft((int)((0)*scale));

views.get("label5").vw.setWidth((int)((0.25)*width));

views.get("cfg_textd").vw.setTop((int)((views.get("label5").vw.getTop())));

views.get("cfg_textd").vw.setLeft((int)((views.get("label5").vw.getLeft())+(views.get("label5").vw.getWidth())));

views.get("cfg_textd").vw.setWidth((int)((0.5)*width));

views.get("label6").vw.setTop((int)((views.get("label5").vw.getTop())+(views.get("label5").vw.getHeight())+(5d)*scale));

views.get("label6").vw.setLeft((int)((0)*scale));

views.get("label6").vw.setWidth((int)((0.25)*width));

views.get("cfg_textf").vw.setTop((int)((views.get("label6").vw.getTop())));

views.get("cfg_textf").vw.setLeft((int)((views.get("label6").vw.getLeft())+(views.get("label6").vw.getWidth())));

views.get("cfg_textf").vw.setWidth((int)((0.5)*width));

// label9 leaves a wider 15*scale gap, separating the spinner rows from the text rows.
views.get("label9").vw.setTop((int)((views.get("label6").vw.getTop())+(views.get("label6").vw.getHeight())+(15d)*scale));

views.get("label9").vw.setLeft((int)((0)*scale));

// label9's width is never set in this script, so spinnermaxq's x comes from label9's width after
// scaleAll. spinnermaxq's own size is left as scaled.
views.get("spinnermaxq").vw.setLeft((int)((views.get("label9").vw.getLeft())+(views.get("label9").vw.getWidth())));

views.get("spinnermaxq").vw.setTop((int)((views.get("label9").vw.getTop())));

views.get("label10").vw.setTop((int)((views.get("label9").vw.getTop())+(views.get("label9").vw.getHeight())+(5d)*scale));

views.get("label10").vw.setLeft((int)((0)*scale));

views.get("spinnerrounding").vw.setLeft((int)((views.get("label10").vw.getLeft())+(views.get("label10").vw.getWidth())));

views.get("spinnerrounding").vw.setTop((int)((views.get("label10").vw.getTop())));

// Both buttons get a third of the width, and the cast truncates (0.33*1080 = 356.4 gives 356).
// They are bottom-aligned by subtracting their own height. Cancel's left subtracts its width, so
// that width must be set before its left, as it is here.
views.get("cfg_buttonsave").vw.setWidth((int)((0.33)*width));

views.get("cfg_buttoncancel").vw.setWidth((int)((0.33)*width));

views.get("cfg_buttonsave").vw.setTop((int)((1)*height-views.get("cfg_buttonsave").vw.getHeight()));

views.get("cfg_buttoncancel").vw.setTop((int)((1)*height-views.get("cfg_buttoncancel").vw.getHeight()));

views.get("cfg_buttonsave").vw.setLeft((int)((0)*scale));

views.get("cfg_buttoncancel").vw.setLeft((int)((1)*width-views.get("cfg_buttoncancel").vw.getWidth()));

// All five small panels share one x, 2*scale past cfg_texta's right edge: 810+6 = 816 at width
// 1080 and scale 3. This works because every cfg_text field has the same left and width. Their
// tops below follow each field's own row.
views.get("panela").vw.setLeft((int)((views.get("cfg_texta").vw.getLeft())+(views.get("cfg_texta").vw.getWidth())+(2d)*scale));

views.get("panelb").vw.setLeft((int)((views.get("cfg_texta").vw.getLeft())+(views.get("cfg_texta").vw.getWidth())+(2d)*scale));

views.get("panelc").vw.setLeft((int)((views.get("cfg_texta").vw.getLeft())+(views.get("cfg_texta").vw.getWidth())+(2d)*scale));

views.get("paneld").vw.setLeft((int)((views.get("cfg_texta").vw.getLeft())+(views.get("cfg_texta").vw.getWidth())+(2d)*scale));

views.get("panelf").vw.setLeft((int)((views.get("cfg_texta").vw.getLeft())+(views.get("cfg_texta").vw.getWidth())+(2d)*scale));

views.get("panela").vw.setTop((int)((views.get("cfg_texta").vw.getTop())));

views.get("panelb").vw.setTop((int)((views.get("cfg_textb").vw.getTop())));

views.get("panelc").vw.setTop((int)((views.get("cfg_textc").vw.getTop())));

views.get("paneld").vw.setTop((int)((views.get("cfg_textd").vw.getTop())));

views.get("panelf").vw.setTop((int)((views.get("cfg_textf").vw.getTop())));

// panelcs starts 2*scale below label1, and its height is whatever remains down to the bottom of
// the screen. Its top must therefore be set before the height line reads it.
views.get("panelcs").vw.setTop((int)((views.get("label1").vw.getTop())+(views.get("label1").vw.getHeight())+(2d)*scale));

views.get("panelcs").vw.setHeight((int)((1)*height-views.get("panelcs").vw.getTop()));

views.get("panelcs").vw.setLeft((int)((0)*scale));

views.get("panelcs").vw.setWidth((int)((1)*width));

// label8 takes panelcs's top, so the swatch rows measured from label8 begin at the top of panelcs.
views.get("label8").vw.setTop((int)((views.get("panelcs").vw.getTop())));

views.get("label8").vw.setLeft((int)((0)*scale));

views.get("label8").vw.setWidth((int)((1)*width));

// colour swatches: a 4x4 grid of square panels
views.get("panelcswhite").vw.setWidth((int)((0.2)*width));
// Swatch widths are set first because every swatch height copies panelcswhite's width. This keeps
// all sixteen swatches square, e.g. 216 by 216 at width 1080.
views.get("panelcsred").vw.setWidth((int)((0.2)*width));
views.get("panelcsgreen").vw.setWidth((int)((0.2)*width));
views.get("panelcsgreenyellow").vw.setWidth((int)((0.2)*width));
views.get("panelcspink").vw.setWidth((int)((0.2)*width));
views.get("panelcsyellow").vw.setWidth((int)((0.2)*width));
views.get("panelcsgray").vw.setWidth((int)((0.2)*width));
views.get("panelcsblue").vw.setWidth((int)((0.2)*width));
views.get("panelcsorange").vw.setWidth((int)((0.2)*width));
views.get("panelcspowderblue").vw.setWidth((int)((0.2)*width));
views.get("panelcsmedgreen").vw.setWidth((int)((0.2)*width));
views.get("panelcsbrown").vw.setWidth((int)((0.2)*width));
views.get("panelcscoral").vw.setWidth((int)((0.2)*width));
views.get("panelcsviolet").vw.setWidth((int)((0.2)*width));
views.get("panelcskhaki").vw.setWidth((int)((0.2)*width));
views.get("panelcsaqua").vw.setWidth((int)((0.2)*width));

views.get("panelcswhite").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsred").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsgreen").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsgreenyellow").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcspink").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsyellow").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsgray").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsblue").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsorange").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcspowderblue").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsmedgreen").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsbrown").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcscoral").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsviolet").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcskhaki").vw.setHeight(views.get("panelcswhite").vw.getWidth());
views.get("panelcsaqua").vw.setHeight(views.get("panelcswhite").vw.getWidth());

// Rows are chained. Row one sits 8*scale under label8, and each later row sits 10*scale under the
// first swatch of the row above (white, then pink, then orange). The rows must be placed in this
// order.
views.get("panelcswhite").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(8d)*scale));
views.get("panelcsred").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(8d)*scale));
views.get("panelcsgreen").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(8d)*scale));
views.get("panelcsgreenyellow").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(8d)*scale));
views.get("panelcspink").vw.setTop((int)(views.get("panelcswhite").vw.getTop()+views.get("panelcswhite").vw.getHeight()+(10d)*scale));
views.get("panelcsyellow").vw.setTop((int)(views.get("panelcswhite").vw.getTop()+views.get("panelcswhite").vw.getHeight()+(10d)*scale));
views.get("panelcsgray").vw.setTop((int)(views.get("panelcswhite").vw.getTop()+views.get("panelcswhite").vw.getHeight()+(10d)*scale));
views.get("panelcsblue").vw.setTop((int)(views.get("panelcswhite").vw.getTop()+views.get("panelcswhite").vw.getHeight()+(10d)*scale));
views.get("panelcsorange").vw.setTop((int)(views.get("panelcspink").vw.getTop()+views.get("panelcspink").vw.getHeight()+(10d)*scale));
views.get("panelcspowderblue").vw.setTop((int)(views.get("panelcspink").vw.getTop()+views.get("panelcspink").vw.getHeight()+(10d)*scale));
views.get("panelcsmedgreen").vw.setTop((int)(views.get("panelcspink").vw.getTop()+views.get("panelcspink").vw.getHeight()+(10d)*scale));
views.get("panelcsbrown").vw.setTop((int)(views.get("panelcspink").vw.getTop()+views.get("panelcspink").vw.getHeight()+(10d)*scale));
views.get("panelcscoral").vw.setTop((int)(views.get("panelcsorange").vw.getTop()+views.get("panelcsorange").vw.getHeight()+(10d)*scale));
views.get("panelcsviolet").vw.setTop((int)(views.get("panelcsorange").vw.getTop()+views.get("panelcsorange").vw.getHeight()+(10d)*scale));
views.get("panelcskhaki").vw.setTop((int)(views.get("panelcsorange").vw.getTop()+views.get("panelcsorange").vw.getHeight()+(10d)*scale));
views.get("panelcsaqua").vw.setTop((int)(views.get("panelcsorange").vw.getTop()+views.get("panelcsorange").vw.getHeight()+(10d)*scale));


// Column x values leave a 4*scale gap between neighbours and equal outer margins. At width 1080
// and scale 3 the lefts are 90, 318, 546 and 774, each swatch 216 wide, leaving 12 between columns
// and 90 at both sides. The right column subtracts its own width, so its right edge lands at
// 0.9*width+6*scale.
views.get("panelcswhite").vw.setLeft((int)(((0.1)*width-(6d)*scale)));
views.get("panelcspink").vw.setLeft((int)(((0.1)*width-(6d)*scale)));
views.get("panelcsorange").vw.setLeft((int)(((0.1)*width-(6d)*scale)));
views.get("panelcscoral").vw.setLeft((int)(((0.1)*width-(6d)*scale)));
views.get("panelcsred").vw.setLeft((int)(((0.3)*width-(2d)*scale)));
views.get("panelcsyellow").vw.setLeft((int)(((0.3)*width-(2d)*scale)));
views.get("panelcspowderblue").vw.setLeft((int)(((0.3)*width-(2d)*scale)));
views.get("panelcsviolet").vw.setLeft((int)(((0.3)*width-(2d)*scale)));
views.get("panelcsgreen").vw.setLeft((int)(((0.5)*width+(2d)*scale)));
views.get("panelcsgray").vw.setLeft((int)(((0.5)*width+(2d)*scale)));
views.get("panelcsmedgreen").vw.setLeft((int)(((0.5)*width+(2d)*scale)));
views.get("panelcskhaki").vw.setLeft((int)(((0.5)*width+(2d)*scale)));
views.get("panelcsgreenyellow").vw.setLeft((int)(((0.9)*width+(6d)*scale-views.get("panelcsgreenyellow").vw.getWidth())));
views.get("panelcsblue").vw.setLeft((int)(((0.9)*width+(6d)*scale-views.get("panelcsblue").vw.getWidth())));
views.get("panelcsbrown").vw.setLeft((int)(((0.9)*width+(6d)*scale-views.get("panelcsbrown").vw.getWidth())));
views.get("panelcsaqua").vw.setLeft((int)(((0.9)*width+(6d)*scale-views.get("panelcsaqua").vw.getWidth())));

}
}
