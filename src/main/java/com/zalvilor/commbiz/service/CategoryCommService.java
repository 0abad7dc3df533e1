/*
 * Shapes category lists for display and turns H5 link parameters into full URLs.
 * processCategoryList picks its mode from categoryId: 0 tags each entry with its own name, and -1
 * builds a two-level tree of top-level categories with their direct children. Any other id is
 * handed to the subclass's processSubCateory, which fills resultList. Subclasses also supply the
 * domain and page path that _setLinkParams prepends, and it runs on every non-empty result.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.pojo.CategoryBase;
import com.zalvilor.pojo.CategoryCenterDTO;
import com.zalvilor.pojo.CategoryFullDTO;
import com.zalvilor.utils.StringUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class CategoryCommService extends  RestRequestService {
    /**
     * 处理分类循环数据
     * @param dataList
     * @param isShow
     * @param categoryId
     * @return
     */
    public List<CategoryFullDTO>processCategoryList(List<CategoryFullDTO> dataList,Boolean isShow,Long categoryId){
        List<CategoryFullDTO> resultList=new LinkedList<>();
        if(dataList!=null && dataList.size()>0){
            // categoryId is unboxed here, so a null id throws a NullPointerException.
            if(categoryId == 0l){
                //categoryId为0时，以名称作为查询标签
                if(dataList!=null && dataList.size()>0){
                    for (CategoryFullDTO dto:dataList) {
                        dto.setQueryTag(dto.getName());
                    }
                }
                // The caller's list itself is returned, changed in place.
                resultList=dataList;
            }else{
                Map<Long,CategoryFullDTO> map = new LinkedHashMap<>();
                if(categoryId == -1l){
                    Long  parentId = 0l;
                    //第一循环，处理一级分类
                    for (CategoryFullDTO dto:dataList) {
                        // Only entries with parentId 0 become roots, each given an empty subList
                        // that the second pass fills.
                        if(parentId.equals(dto.getParentId()) && !map.containsKey(parentId)){
                            //处理一级分类数据
                                dto.setQueryTag(dto.getName());
                                dto.setSubList(new LinkedList<>());
                            // Keyed by id, so a duplicate id replaces the earlier root's value
                            // while keeping its first position.
                            map.put(dto.getId(),dto);
                        }
                    }
                    //第二循环，处理子分类
                    if(map.size()>0){
                        // Only direct children of roots are attached; deeper levels are dropped.
                        for (CategoryFullDTO dto:dataList) {
                            if(map.containsKey(dto.getParentId())){
                                //获取当前父类
                                CategoryFullDTO parentDTO = map.get(dto.getParentId());
                                    boolean addFlag=false;
                                if(isShow){//显示最大数量
                                    // With isShow, a child is added only while the count stays
                                    // within showSubTotal. A total of 3 accepts the first three
                                    // children in dataList order and drops the fourth; a null
                                    // total accepts none.
                                    if(parentDTO.getSubList()!=null && parentDTO.getShowSubTotal()!=null && parentDTO.getShowSubTotal().intValue() >=  parentDTO.getSubList().size()+1){
                                        addFlag=true;
                                    }
                                }else{
                                    if(parentDTO.getSubList()!=null){
                                        addFlag=true;
                                    }
                                }
                                //保存
                                if(addFlag){
                                    // A child keeps its own tag if set; otherwise parent tag
                                    // "Phones" and name "Cases" give "Phones Cases".
                                    if(StringUtil.isEmpty(dto.getQueryTag())){
                                        dto.setQueryTag(parentDTO.getQueryTag()+" "+dto.getName());
                                    }
                                    parentDTO.getSubList().add(dto);
                                }
                            }
                        }
                    }
                    // Root order follows dataList order.
                    resultList=new LinkedList<>(map.values());
                }else{
                    processSubCateory(categoryId,resultList,dataList,isShow);
                }
            }
        }
        if(resultList!=null && resultList.size()>0){
            // Only top-level entries are rewritten; children in a subList keep their raw link
            // parameters.
            _setLinkParams(resultList);
        }
        return resultList;
    }

    /**
     * 处理数据
     */
    public abstract void processSubCateory(Long categoryId,List<CategoryFullDTO> resultList, List<CategoryFullDTO> dataList, Boolean isShow);
    /**
     * 处理子分类数据
     * @param category
     * @param resultList
     * @param dataList
     */
    public void proessSubFilterCategory(CategoryBase category,List<CategoryFullDTO> resultList, List<CategoryFullDTO> dataList, Boolean isShow ){
        // Copies entries from the front of dataList into resultList without reordering.
        for (int i = 0; i < dataList.size(); i++) {
            if(isShow){//显示最大数量

                // With isShow and a total of 2, only indices 0 and 1 are copied; a null total
                // means no limit.
                if(category.getShowSubTotal()!=null &&  i>= category.getShowSubTotal().intValue()) {
                    break;
                }
            }
            CategoryFullDTO dto = dataList.get(i);
            if(StringUtil.isEmpty( dto.getQueryTag())){
                // A missing tag is built from the category's own queryTag and the category's name,
                // not the entry's.
                dto.setQueryTag(category.getQueryTag()+" "+category.getName());
            }
            resultList.add(dto);
        }
    }

    /**
     * 云店链接拼接地址
     * @param list
     */
    public void _setLinkParams(List list) {
        // Every rewritten link ends in "?id=" followed by the original parameter.
        String baseUrl = _getVisitH5Domain() + getYunH5Url()+"?id=";
        list.stream().forEach(e -> {
            if(e instanceof CategoryCenterDTO){
                CategoryCenterDTO target = (CategoryCenterDTO)e;
                target.setLinkParam(_getLinkParam(baseUrl, target.getLinkType(), target.getLinkParam()));
            }else{
                // Any element that is not a CategoryCenterDTO must be a CategoryFullDTO, or the
                // cast throws.
                CategoryFullDTO target = (CategoryFullDTO)e;
                target.setLinkParam(_getLinkParam(baseUrl, target.getLinkType(), target.getLinkParam()));
            }
        });
    }
    public String _getLinkParam(String baseUrl, String linkType, String linkParam) {
        String linkTypeH5="H5";
        // Only H5 links with a non-blank value not starting with "http" are prefixed, e.g. "123"
        // becomes baseUrl plus "123". Absolute links and other link types pass through unchanged.
        if (linkTypeH5.equals(linkType) && StringUtils.isNotBlank(linkParam) && !linkParam.startsWith("http")) {
            return baseUrl + linkParam;
        }
        return linkParam;
    }

    /**
     * 获取云店地址
     * @return
     */
    public abstract String getYunH5Url();

    /**
     * 云店H5域名
     * @return
     */
    public abstract String _getVisitH5Domain();

}
