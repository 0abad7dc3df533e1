/*
 * Exercises CategoryCommService without a Spring context, through a subclass that supplies the H5
 * path, the domain and its own sub-category step. data() builds a two-level tree with one
 * grandchild. processCategoryList is then called with -1 (a tree), 0 (the input list itself,
 * filled in place) and a category ID (that category's children). The tests read back names, query
 * tags and link params.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.pojo.CategoryCenterDTO;
import com.zalvilor.pojo.CategoryFullDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** J4: category lists and trees through a host's subclass (it needs nothing injected). */
class CategoryCommServiceTest {
    /**
     * Domain, then getYunH5Url, then "?id=": the prefix expected before a relative H5 link param.
     */
    static final String BASE = "https://h5.test/yun?id=";

    /** As a host writes it: one category's view lists its children. */
    static class HostCategoryService extends CategoryCommService {
        @Override
        public void processSubCateory(Long categoryId, List<CategoryFullDTO> resultList, List<CategoryFullDTO> dataList, Boolean isShow) {
            // findFirst().get() throws NoSuchElementException when categoryId is not in dataList,
            // so this subclass only handles IDs present in the data.
            proessSubFilterCategory(dataList.stream().filter(d -> categoryId.equals(d.getId())).findFirst().get(), resultList,
                    dataList.stream().filter(d -> categoryId.equals(d.getParentId())).collect(Collectors.toList()), isShow);
        }

        @Override
        public String getYunH5Url() { return "/yun"; }

        @Override
        public String _getVisitH5Domain() { return "https://h5.test"; }
    }

    private final HostCategoryService service = new HostCategoryService();

    /**
     * Every test category gets link type H5, so link-param rewriting applies to each one.
     */
    static CategoryFullDTO cat(List<CategoryFullDTO> list, long id, long parentId, String name, Integer showSubTotal, String h5Param) {
        CategoryFullDTO dto = new CategoryFullDTO();
        dto.setId(id);
        dto.setParentId(parentId);
        dto.setName(name);
        dto.setShowSubTotal(showSubTotal);
        dto.setLinkType("H5");
        dto.setLinkParam(h5Param);
        list.add(dto);
        return dto;
    }

    static List<CategoryFullDTO> data() {
        List<CategoryFullDTO> list = new ArrayList<>();
        // Women shows two of its three children (showSubTotal 2). Men has a null showSubTotal and
        // an absolute link.
        cat(list, 1, 0, "Women", 2, "88");
        cat(list, 2, 0, "Men", null, "http://o.test/p");
        cat(list, 11, 1, "Dress", null, "7");
        // Only Tee has its own query tag, so the tests can show that a preset tag is kept rather
        // than built from names.
        cat(list, 12, 1, "Tee", null, null).setQueryTag("short sleeve");
        cat(list, 13, 1, "Skirt", null, null);
        cat(list, 21, 2, "Shirt", null, null);
        cat(list, 111, 11, "Maxi", null, null);
        return list;
    }

    static List<String> names(List<CategoryFullDTO> list) {
        return list.stream().map(CategoryFullDTO::getName).collect(Collectors.toList());
    }

    @Test
    void treeKeepsShowSubTotalChildrenAndMakesH5LinksAbsolute() {
        List<CategoryFullDTO> tree = service.processCategoryList(data(), true, -1L);

        assertThat(names(tree)).containsExactly("Women", "Men");
        CategoryFullDTO women = tree.get(0);
        // A top-level tag is its own name. A child's tag is the parent's name plus its own, e.g.
        // "Women" and "Dress" give "Women Dress".
        assertThat(women.getQueryTag()).isEqualTo("Women");
        assertThat(women.getLinkParam()).isEqualTo(BASE + "88");
        assertThat(names(women.getSubList())).containsExactly("Dress", "Tee");
        assertThat(women.getSubList().get(0).getQueryTag()).isEqualTo("Women Dress");
        assertThat(women.getSubList().get(1).getQueryTag()).isEqualTo("short sleeve");
        // a null showSubTotal keeps no child; an absolute H5 link is left as it is
        assertThat(tree.get(1).getSubList()).isEmpty();
        assertThat(tree.get(1).getLinkParam()).isEqualTo("http://o.test/p");

        // With isShow false, showSubTotal is ignored and every child is kept.
        List<CategoryFullDTO> all = service.processCategoryList(data(), false, -1L);
        assertThat(names(all.get(0).getSubList())).containsExactly("Dress", "Tee", "Skirt");
        assertThat(names(all.get(1).getSubList())).containsExactly("Shirt");
        // A null input gives an empty list, not null.
        assertThat(service.processCategoryList(null, true, -1L)).isEmpty();
    }

    @Test
    void flatListAndSubCategoryViews() {
        List<CategoryFullDTO> input = data();
        // Mode 0 returns the very same list object, with tags and links filled on its elements.
        assertThat(service.processCategoryList(input, true, 0L)).isSameAs(input);
        assertThat(input.get(3).getQueryTag()).isEqualTo("Tee");
        assertThat(input.get(2).getLinkParam()).isEqualTo(BASE + "7");

        List<CategoryFullDTO> women = data();
        women.get(0).setQueryTag("Clothes");
        List<CategoryFullDTO> sub = service.processCategoryList(women, true, 1L);
        assertThat(names(sub)).containsExactly("Dress", "Tee");
        // Dress gets "Clothes Women": the Women row's preset tag "Clothes" followed by that row's
        // name.
        assertThat(sub.get(0).getQueryTag()).isEqualTo("Clothes Women");
        // unlike the tree, here a null showSubTotal lets every child through
        assertThat(names(service.processCategoryList(data(), true, 2L))).containsExactly("Shirt");
    }

    @Test
    void otherLinkTypesAndBlankParamsStayAndCentreEntriesArePrefixed() {
        // Only H5 links are prefixed, and a blank H5 param is returned unchanged.
        assertThat(service._getLinkParam(BASE, "APP", "123")).isEqualTo("123");
        assertThat(service._getLinkParam(BASE, "H5", " ")).isEqualTo(" ");

        CategoryCenterDTO center = new CategoryCenterDTO();
        center.setLinkType("H5");
        center.setLinkParam("55");
        // Rewrites the given entries in place; the test reads the result back from the same
        // object.
        service._setLinkParams(List.of(center));
        assertThat(center.getLinkParam()).isEqualTo(BASE + "55");
    }
}
