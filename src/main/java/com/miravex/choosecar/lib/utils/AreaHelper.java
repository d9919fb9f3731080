/*
 * Normalises region codes and Chinese place names. A code's first two characters are its province
 * prefix, and a province-level code ends in 0000. Every method dereferences its argument, so null
 * input throws.
 */
package com.miravex.choosecar.lib.utils;

/**
 * 地区辅助信息<br>
 *
 */
public class AreaHelper
{

    /**
     * 通过父节点编码和子节点编码来自动获取子节点编号
     */
    public static String getCityCode(String parentCode, String code)
    {
        // Only a pair of equal province-level codes is rewritten, to the first city under that
        // province: parent 110000 with code 110000 gives 110100. Any other pair returns code
        // unchanged.
        if (parentCode.endsWith("0000") && code.endsWith("0000"))
        {
            if (parentCode.equalsIgnoreCase(code))
            {
                code = code.substring(0, 2) + "0100";
            }
        }

        return code;
    }

    public static String getCityName(String cityName)
    {
        if (cityName.endsWith("市"))
        {
            // Cuts at the last 市, so only that single trailing character is removed.
            cityName = cityName.substring(0, cityName.lastIndexOf("市"));
        }

        return cityName;
    }

    public static String getProvinceCodeByCityCode(String cityCode)
    {
        // For example, 320500 gives 320000. A code shorter than two characters throws.
        return cityCode.substring(0, 2) + "0000";
    }

    public static String getProvinceName(String provinceName)
    {
        // Only one suffix is stripped, and 市 is tested before 省.
        if (provinceName.endsWith("市"))
        {
            provinceName = provinceName.substring(0, provinceName.lastIndexOf("市"));
        } else if (provinceName.endsWith("省"))
        {
            provinceName = provinceName.substring(0, provinceName.lastIndexOf("省"));
        }

        return provinceName;
    }

}
