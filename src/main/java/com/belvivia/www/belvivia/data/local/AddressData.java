/*
 * Builds the province, city and district lists for an address picker from a fixed table of
 * strings. parseData splits each row into a Province holding City objects, each of which holds
 * County objects. It also fills two parallel lists: each province's city list, and each province's
 * per-city district lists. All three lists share the same inner objects, so index i lines up
 * across them. Getters return the live lists, which stay empty until parseData runs; calling it
 * again clears and rebuilds them.
 */
package com.belvivia.www.belvivia.data.local;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地省/市/区数据(选择地址用)。省份按常用顺序排列(湖南省在第17位, 地址选择器默认选中)
 */
public class AddressData {

    /** 每行: 省|市:区,区|市:区,区 */
    private static final String[] DATA = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区",
            "天津市|天津市:和平区,河东区,南开区",
            "河北省|石家庄市:长安区,桥西区,新华区|唐山市:路南区,路北区",
            "山西省|太原市:小店区,迎泽区,杏花岭区",
            "内蒙古自治区|呼和浩特市:新城区,回民区,玉泉区",
            "辽宁省|沈阳市:和平区,沈河区,皇姑区|大连市:中山区,西岗区",
            "吉林省|长春市:南关区,宽城区,朝阳区",
            "黑龙江省|哈尔滨市:道里区,南岗区,道外区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,浦东新区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区|苏州市:姑苏区,吴中区",
            "浙江省|杭州市:上城区,拱墅区,西湖区|宁波市:海曙区,江北区",
            "安徽省|合肥市:瑶海区,庐阳区,蜀山区",
            "福建省|福州市:鼓楼区,台江区,仓山区|厦门市:思明区,湖里区",
            "江西省|南昌市:东湖区,西湖区,青云谱区",
            "山东省|济南市:历下区,市中区,槐荫区|青岛市:市南区,市北区",
            "河南省|郑州市:中原区,二七区,金水区",
            "湖北省|武汉市:江岸区,江汉区,武昌区",
            "湖南省|长沙市:芙蓉区,天心区,岳麓区,开福区|株洲市:荷塘区,芦淞区|湘潭市:雨湖区,岳塘区",
            "广东省|广州市:越秀区,海珠区,天河区|深圳市:罗湖区,福田区,南山区",
            "广西壮族自治区|南宁市:青秀区,兴宁区,西乡塘区",
            "海南省|海口市:秀英区,龙华区,美兰区",
            "重庆市|重庆市:渝中区,江北区,南岸区",
            "四川省|成都市:锦江区,青羊区,武侯区",
            "贵州省|贵阳市:南明区,云岩区,观山湖区",
            "云南省|昆明市:五华区,盘龙区,官渡区",
            "西藏自治区|拉萨市:城关区,堆龙德庆区",
            "陕西省|西安市:新城区,碑林区,雁塔区",
            "甘肃省|兰州市:城关区,七里河区,安宁区",
            "青海省|西宁市:城东区,城中区,城西区",
            "宁夏回族自治区|银川市:兴庆区,金凤区,西夏区",
            "新疆维吾尔自治区|乌鲁木齐市:天山区,沙依巴克区,新市区"
    };

    private final ArrayList<Province> mProvinceList = new ArrayList<>();
    /**
     * Index-aligned with mProvinceList: mSecondList.get(p) is the very list returned by province
     * p's getCities().
     */
    private final List<List<City>> mSecondList = new ArrayList<>();
    /**
     * mThirdList.get(p).get(c) is the district list of city c in province p. Example: index 17,
     * 湖南省, has three cities, so mThirdList.get(17) has three lists.
     */
    private final List<List<List<County>>> mThirdList = new ArrayList<>();

    public void parseData() {
        // Clearing first stops repeated calls from duplicating entries.
        mProvinceList.clear();
        mSecondList.clear();
        mThirdList.clear();
        for (String line : DATA) {
            // | is a regex metacharacter, so it must be escaped. parts[0] is the province name and
            // the remaining parts are city entries.
            String[] parts = line.split("\\|");
            Province province = new Province(parts[0]);
            List<List<County>> countiesOfCities = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                // Every city entry needs a colon followed by districts; without one, index 1 below
                // throws ArrayIndexOutOfBoundsException. Example: "株洲市:荷塘区,芦淞区" yields city 株洲市
                // with two districts.
                String[] cityAndCounties = parts[i].split(":");
                City city = new City(cityAndCounties[0]);
                for (String name : cityAndCounties[1].split(",")) {
                    County county = new County();
                    county.setAreaName(name);
                    city.counties.add(county);
                }
                province.cities.add(city);
                // The same list object as city.counties is added, not a copy, so both views show
                // the same districts.
                countiesOfCities.add(city.counties);
            }
            mProvinceList.add(province);
            mSecondList.add(province.cities);
            mThirdList.add(countiesOfCities);
        }
    }

    public List<Province> getProvinceList() {
        return mProvinceList;
    }

    public List<List<City>> getSecondList() {
        return mSecondList;
    }

    public List<List<List<County>>> getThirdList() {
        return mThirdList;
    }

    public static class Province implements Serializable {
        private final String areaName;
        private final ArrayList<City> cities = new ArrayList<>();

        Province(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<City> getCities() {
            return cities;
        }

        /**
         * toString yields only the name, so anything that renders these objects through toString
         * shows the plain area name.
         */
        @Override
        public String toString() {
            return areaName;
        }
    }

    public static class City implements Serializable {
        private final String areaName;
        private final ArrayList<County> counties = new ArrayList<>();

        City(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<County> getCounties() {
            return counties;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }

    /**
     * Unlike Province and City, the name here is mutable and is set after construction in
     * parseData.
     */
    public static class County implements Serializable {
        private String areaName;

        public County() {
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }
}
