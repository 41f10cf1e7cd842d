// Stand-in for the helper library's street list callback (not served by any registry).
package base.platform.app.callback;

import com.mireria.jisngf42z5.net.common.vo.CountryVO;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

import java.util.List;

public interface StreetListCallback {
    void onScenicList(List<ScenicSpotVO> scenicSpotList);

    void onCountryList(List<CountryVO> countryList);
}
