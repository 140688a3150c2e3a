/*
 * Exposes Dgad's static switches and ad displays as B4A library methods, forwarding flags
 * unchanged and the caller's Android context to each display call.
 */
package wrap;

import anywheresoftware.b4a.BA;

import ir.pelravik.Dgad;

@BA.Author("Example_Author")
@BA.ShortName("dgad")
@BA.Version(1.00f)
@BA.ActivityObject

public class DgAd {
	
	BA ba;
	
public void Initialize(BA ba){
	this.ba=ba;
}
	
public void SetTest(Boolean bool){
	
	Dgad.setTest(bool);
}
	
public void SetDisabled(Boolean bool){
	
	Dgad.setDisabled(bool);
}	
	
	/**
	 * Takes the context from the BA passed with this call, not from the one stored by Initialize.
	 */
	public void RandomPopup(BA ba) {

		Dgad.showRandomPopup(ba.context);
	}

	
	public void ShowAppWall(BA ba) {

		Dgad.showAppWall(ba.context);
	}
	
	public void ShowFullAd(BA ba) {

		Dgad.showFullAd(ba.context);
	}

	
}
